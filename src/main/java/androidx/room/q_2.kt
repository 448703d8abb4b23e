package androidx.room

import java.io.InputStream
import streams.StreamHelper

// 按类型分发执行的 Runnable
class q_2(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // Any a other than 0 or 1 runs b as a function.
        when (a) {
            0 -> RoomTrackingLiveData.b(b as RoomTrackingLiveData<*>)
            1 -> StreamHelper.release(b as InputStream)
            else -> (b as () -> Unit)()
        }
    }
}
