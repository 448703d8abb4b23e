/*
 * Runs one of four pieces of work chosen by caseId and returns a result of any type. Ids other
 * than 0 to 2 return the viewModelStore of arg as a ComponentActivity.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import app.bus.EventDispatcher
import app.beltafen.ResultDialogHelper
import app.event.RefreshEvent
import com.jallenia.clear.ui.fragment.PhoneSafeFragment

/**
 * Shared function body: [caseId] selects the work to run and [arg] holds
 * the object that work needs.
 */
class DispatchLambda(
    private val caseId: Int,
    private val arg: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            // Case 0 has no side effect and only returns a text holding arg.
            0 -> "| >> parameters $arg "
            1 -> {
                val fragment = arg as PhoneSafeFragment
                ResultDialogHelper.show(
                    fragment.requireContext(),
                    "杀毒完成",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_optimize.json",
                    "手机杀毒"
                )
                // After the dialog, a RefreshEvent with code 2 goes out on the default dispatcher.
                EventDispatcher.getDefault().post(RefreshEvent(2))
                Unit
            }
            2 -> {
                (arg as () -> Any?).invoke()
                Unit
            }
            else -> (arg as ComponentActivity).viewModelStore
        }
    }
}
