/*
 * A named no-op taking an ad and two ints, used as loadFeedAd's default onAdShown.
 */
package ad.loader

object NoOpRenderLambda : (Ad, Int, Int) -> Unit {
    override fun invoke(p1: Ad, p2: Int, p3: Int) {
    }
}
