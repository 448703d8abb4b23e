package c5

/** Runs the checks in order, each that should run handing on with [proceed]; then [onDone]. */
class StartupCheckChain(private val checks: List<StartupCheck>, private val onDone: () -> Unit) {
    var current: StartupCheck? = null

    fun proceed() {
        val next = checks.drop(checks.indexOf(current) + 1).firstOrNull { it.shouldCheck() }
        current = next
        if (next == null) onDone() else next.check(this)
    }
}
