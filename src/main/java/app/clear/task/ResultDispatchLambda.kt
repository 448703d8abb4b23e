/*
 * Receives a measured network delay and stores it in the NewTestSpeed result, creating the result
 * if it is absent. While a test runs, it reports the result with code 8 and starts stage 3.
 * Otherwise it clears testing and reports with code 9.
 */
package app.clear.task

import app.beltafen.NewTestSpeed
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean

class ResultDispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // There is only an else branch, so kind does not change the behaviour.
        when (kind) {
            else -> {
                // arg must be a Long, or the cast throws ClassCastException.
                val delay = arg as Long
                val test = target as NewTestSpeed
                if (test.result == null) test.result = NetWorkTestSpeedBean()
                test.result?.netDelay = delay
                if (test.testing) {
                    test.result?.let { (payload as (NetWorkTestSpeedBean, Int) -> Unit).invoke(it, 8) }
                    test.runStage(3, payload as (NetWorkTestSpeedBean, Int) -> Unit)
                } else {
                    test.testing = false
                    test.result?.let { (payload as (NetWorkTestSpeedBean, Int) -> Unit).invoke(it, 9) }
                }
            }
        }
    }
}
