package app.beltafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * Opens the result page. The callers name the same ten values in several vocabularies, so each
 * vocabulary is one overload below; all of them end in [start], which puts the extras ResultActivity
 * reads. Where two vocabularies have the same parameter types, one of them takes a nullable type so
 * that Kotlin tells them apart, and a JVM name.
 */
object ResultDialogHelper {

    /**
     * title → tvTitle, result → tvResult, tips → tvTips, lottieName → the page's animation,
     * disableName → the feature left out of the recommendations. rewardVideo and fromResult become
     * KEY_IS_RESULT_REWARD_VIDEO and KEY_IS_RESULT; rewardKey is the needReward extra.
     */
    fun start(
        context: Context,
        title: String,
        result: String,
        tips: String,
        lottieName: String,
        disableName: String,
        rewardVideo: Boolean = false,
        fromResult: Boolean = false,
        rewardKey: String? = "",
        isFromStartFlow: Boolean = false,
    ) {
        val intent = Intent(context, ResultActivity::class.java)
            .putExtra("resultTitle", title)
            .putExtra("resultResult", result)
            .putExtra("resultTips", tips)
            .putExtra("resultLottieName", lottieName)
            .putExtra("resultDisableName", disableName)
            .putExtra("needReward", rewardKey)
            .putExtra("KEY_IS_RESULT", fromResult)
            .putExtra("KEY_IS_RESULT_REWARD_VIDEO", rewardVideo)
            .putExtra("isFromStartFlow", isFromStartFlow)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showResult(context: Context, title: String, result: String, tips: String, lottieName: String, disableName: String) =
        start(context, title, result, tips, lottieName, disableName)

    fun show(context: Context, title: String, resultText: String, desc: String, lottieFileName: String, confirmText: String) =
        start(context, title, resultText, desc, lottieFileName, confirmText)

    fun show(
        context: Context, title: String, result: String, tips: String, lottieName: String, disableName: String,
        rewardVideo: Boolean, fromResult: Boolean = false, rewardKey: String = "", isFromStartFlow: Boolean = false,
    ) = start(context, title, result, tips, lottieName, disableName, rewardVideo, fromResult, rewardKey, isFromStartFlow)

    fun show(
        activity: Context, title: String, tvResultTitle: String, tvResult: String, lottiePath: String, topTitle: String,
        autondeInterstitialAd: Boolean, isListAds: Boolean = false, intentKey: String = "",
    ) = start(activity, title, tvResultTitle, tvResult, lottiePath, topTitle, autondeInterstitialAd, isListAds, intentKey)

    @JvmName("showOptimizeResult")
    fun show(
        activity: Context, checkType: String, headerTitle: String, hintText: String, lottieFileName: String, resultTag: String,
        autoLoadReward: Boolean, showDongDongCastle: Boolean = false, navigateToTargetPage: String? = "",
    ) = start(activity, checkType, headerTitle, hintText, lottieFileName, resultTag, autoLoadReward, showDongDongCastle, navigateToTargetPage)

    fun show(
        activity: Context, keepTitle: String, playResultText: String, subTitle: String, lottie: String, cleanType: String,
        showDialog: Boolean, authorization: Boolean = false,
    ) = start(activity, keepTitle, playResultText, subTitle, lottie, cleanType, showDialog, authorization)

    @JvmName("showProgressResult")
    fun show(activity: Context, headerCenterTitle: String, onProgress: String, onComplete: String, onProgressAnim: String, disableName: String?) =
        start(activity, headerCenterTitle, onProgress, onComplete, onProgressAnim, disableName ?: "")

    fun show(
        activity: Context, title: String, scanStatus: String, scanDesc: String, safeAnim: String, badAnim: String,
        isFromStartFlow: Boolean,
    ) = start(activity, title, scanStatus, scanDesc, safeAnim, badAnim, isFromStartFlow = isFromStartFlow)

    /** ResultActivity has no extra for showAloneAfterAnimation: the page always follows the animation. */
    fun show(
        context: Context, title: String, message: String, subtitle: String, lottieAsset: String, bottomLottie: String = "",
        showAloneAfterAnimation: Boolean? = null,
    ) = start(context, title, message, subtitle, lottieAsset, bottomLottie)

    /** ResultActivity has no extra for backToHome: Back on the page always returns to its caller. */
    fun show(context: Context, title: String, result: String, tips: String, lottieName: String, backToHome: Boolean, disableName: String = "") =
        start(context, title, result, tips, lottieName, disableName)

    fun show(context: Context, title: String, result: String, tips: String, lottieName: String, disableName: String, from: String) =
        start(context, title, result, tips, lottieName, disableName, rewardKey = from)
}
