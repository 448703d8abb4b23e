/*
 * Calls the fragment's pressKey with 1 when invoked.
 */
package com.jallenia.clear.ui.fragment

class ToolBoxKeyOneAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        fragment.pressKey(1)
    }
}
