package ad.loader

/**
 * Default for onAdLoaded in loadInterstitialAd.
 */
object NoOpLoadedLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}

/**
 * Default for onInvalid in loadRewardVideoAd.
 */
object EmptyInvalidLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
