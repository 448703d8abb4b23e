/*
 * Waits for a boolean result and, only when it is true, shows the phone-speedup result dialog with
 * the freed percentage.
 */
package app.clean.handlers

import app.beltafen.ResultDialogHelper
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SpeedClickCoroutine(
    private val deferred: Deferred<Boolean>,
    private val startSize: Ref.FloatRef,
    private val endSize: Ref.FloatRef,
    private val fragment: ToolBoxKeyFragment
) {
    suspend fun run() {
        if (deferred.await()) {
            var title = "手机加速"
            var desc = "加速成功"
            // The subtitle uses the absolute gap between the two sizes. A start of 80 and an end
            // of 65 give "共清理15.0%", while equal sizes give the clean-background message.
            var subTitle =
                if (abs(startSize.element - endSize.element) == 0f) "您的手机后台很干净~" else "共清理" +
                    abs(startSize.element - endSize.element) + "%"

            ResultDialogHelper.show(
                fragment.requireContext(),
                title,
                desc,
                subTitle,
                "lottie_optimize.json",
                "手机加速"
            )
        }
    }
}
