/*
 * Semaphore segment backed by an AtomicReferenceArray of SEGMENT_SIZE slots; its g override writes
 * PERMIT into the given index, ignoring the handler argument, then calls h.
 */
package semaphore

import f9.x_2
import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : x_2<SemaphoreSegment>(id, prev, pointers) {


    val segments = AtomicReferenceArray<Any?>(SEGMENT_SIZE)
    override val f: Int
        get() = SEGMENT_SIZE


    override fun g(index: Int, cancelHandler: g8.f?) {
        segments[index] = PERMIT
        h()
    }

    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
