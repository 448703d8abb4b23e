package c5

/** One step of the checks MainActivity runs at start. */
interface StartupCheck {
    fun shouldCheck(): Boolean

    fun check(chain: StartupCheckChain)
}
