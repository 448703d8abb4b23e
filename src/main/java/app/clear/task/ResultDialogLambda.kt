/*
 * Opens the antivirus-complete result dialog on a ResultActivity with fixed texts. It chooses the
 * Lottie animation by the running app's package name.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.ResultActivity
import app.beltafen.ResultDialogHelper

internal class ResultDialogLambda(private val activity: ResultActivity) : () -> Unit {
    private val hasSuspicious = false

    override fun invoke() {
        val resultActivity = activity
        if (hasSuspicious) {
            ResultDialogHelper.show(
                activity = resultActivity,
                title = "杀毒完成",
                tvResultTitle = "扫描完成",
                tvResult = "暂无发现可疑文件，您的手机很健康！",
                lottiePath = if (resultActivity.packageName == "com.cssf.cleangreen") {
                    "lottie_optimize.json"
                } else {
                    "lottie_good.json"
                },
                topTitle = "手机杀毒",
                autondeInterstitialAd = true,
                isListAds = true
            )
        } else {
            // The interstitial flag is false here. The extra key is needReward when back press is
            // enabled and needAd otherwise. The package com.cssf.cleangreen gets
            // lottie_optimize.json and every other package gets lottie_good.json.
            ResultDialogHelper.show(
                activity = resultActivity,
                title = "杀毒完成",
                tvResultTitle = "扫描完成",
                tvResult = "暂无发现可疑文件，您的手机很健康！",
                lottiePath = if (resultActivity.packageName == "com.cssf.cleangreen") {
                    "lottie_optimize.json"
                } else {
                    "lottie_good.json"
                },
                topTitle = "手机杀毒",
                autondeInterstitialAd = false,
                intentKey = if (resultActivity.isBackPressEnabled) {
                    "needReward"
                } else {
                    "needAd"
                }
            )
        }
    }
}
