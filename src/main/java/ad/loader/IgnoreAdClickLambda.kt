/*
 * A named no-op taking an Ad, used as loadFeedAd's default onAdLoaded.
 */
package ad.loader

object IgnoreAdClickLambda : (Ad) -> Unit {
    override fun invoke(p1: Ad) {
    }
}
