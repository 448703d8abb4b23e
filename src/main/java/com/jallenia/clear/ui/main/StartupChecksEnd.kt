package com.jallenia.clear.ui.main

/** The end of MainActivity's startup checks (kind 3): nothing follows them. */
class StartupChecksEnd(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {}
}
