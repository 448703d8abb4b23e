package resultdialog

import androidx.fragment.app.FragmentManager

/** The result-animation hand-off of app.dialog under MainDepthClearActivity's names. */
fun FragmentManager.showResultDialog(
    allowBackBtn: Boolean,
    isError: Boolean,
    isDepthClear: Boolean,
    title: String,
    tag: String,
    lottieAnInitFile: String,
    lottieAnDoneFile: String,
    showAdCallback: List<Any?>?,
    showClear: String,
    onFinishClick: () -> Unit
) = app.dialog.showResultDialog(allowBackBtn, isError, isDepthClear, title, tag, lottieAnInitFile, lottieAnDoneFile, showClear, showAdCallback, onFinishClick)
