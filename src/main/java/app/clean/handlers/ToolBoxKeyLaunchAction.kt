package app.clean.handlers

import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Callable that starts SpeedClickCoroutine in the fragment's coroutine scope, handing over the kill
 * job and its before/after memory refs.
 */
class ToolBoxKeyLaunchAction(
    private val fragment: ToolBoxKeyFragment,
    private val speedClickDeferred: Deferred<Boolean>,
    private val speedClickBeforeMemory: Ref.FloatRef,
    private val speedClickAfterMemory: Ref.FloatRef
) : () -> Unit {

    override fun invoke() {
        fragment.launch {
            SpeedClickCoroutine(
                speedClickDeferred,
                speedClickBeforeMemory,
                speedClickAfterMemory,
                fragment
            ).run()
        }
    }

}
