/*
 * A named no-op used as loadFeedAd's default finish callback.
 */
package ad.loader

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
