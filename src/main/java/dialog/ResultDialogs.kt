/*
 * Three ways to call app.dialog.showResultDialog, which takes ten arguments. The top-level
 * function passes its arguments straight on, in the same order. The AppCompatActivity extension
 * and ActivityHelper offer the same call to other callers under other parameter names.
 */
package dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/** The result-animation hand-off of app.dialog under this package's names. */
fun showResultDialog(
    autoDismiss: Boolean,
    animWithScale: Boolean,
    cancel: Boolean,
    content: String,
    tag: String,
    lottieName: String,
    lottieName2: String,
    size: String,
    triggerScanFun: List<Any?>?,
    callback: () -> Unit
) = app.dialog.showResultDialog(autoDismiss, animWithScale, cancel, content, tag, lottieName, lottieName2, size, triggerScanFun, callback)

/**
 * The three flags are passed first, then title, message, lottieAsset, lottieRes and subtitle, so
 * the position of each argument matters, not its name here. The receiver activity and
 * fragmentManager are not passed on.
 */
fun AppCompatActivity.showResultDialog(
    fragmentManager: FragmentManager,
    title: String,
    message: String,
    lottieAsset: String,
    lottieRes: String = "",
    subtitle: String = "",
    autoDismissWhenDone: Boolean = false,
    enableMorphing: Boolean = false,
    showAloneAfterAnimation: Boolean = false,
    selectApps: List<Any?>? = null,
    autoToast: () -> Unit
) = app.dialog.showResultDialog(
    autoDismissWhenDone, enableMorphing, showAloneAfterAnimation, title, message, lottieAsset, lottieRes, subtitle,
    selectApps, autoToast
)

object ActivityHelper {
    @JvmStatic
    fun showResultActivity(
        extraWait: Boolean, is4s: Boolean, notificationDepth: Boolean, title: String, logTag: String, lottiePrimary: String,
        lottieSecondary: String, completionText: String, files: List<Any?>?, onAnimationEnd: () -> Unit
    ) = app.dialog.showResultDialog(extraWait, is4s, notificationDepth, title, logTag, lottiePrimary, lottieSecondary, completionText, files, onAnimationEnd)
}
