package ad.loader

/**
 * Default for onAdLoaded in loadInterstitialAd. It ignores the loaded ad.
 */
object NoOpLoadedLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}

/**
 * Default for onInvalid in loadRewardVideoAd. The failure code is ignored.
 */
object EmptyInvalidLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
