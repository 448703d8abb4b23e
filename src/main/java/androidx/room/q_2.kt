package androidx.room

// 按类型分发执行的 Runnable
class q_2(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // b runs as a function.
        when (a) {
            else -> (b as () -> Unit)()
        }
    }
}
