package app.clear.task

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Emits the ad plugin scan steps 1 to 5, pausing between them. */
suspend fun FlowCollector<Int>.cleanAdPlugFlow() {
    // The delays add up to 6.5 seconds, so step 5 arrives at about 6.5 s.
    delay(1500L)
    emit(1)
    delay(1000L)
    emit(2)
    delay(2000L)
    emit(3)
    delay(1000L)
    emit(4)
    delay(1000L)
    emit(5)
}
