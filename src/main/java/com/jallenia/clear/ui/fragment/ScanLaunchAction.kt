/*
 * Wraps a grid click so the title lookup and dispatch run in a coroutine launched from the
 * fragment.
 */
package com.jallenia.clear.ui.fragment

import kotlinx.coroutines.launch

class ScanLaunchAction(private val fragment: PhoneSpecialFragment, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        fragment.launch {
            // The title is read when the coroutine runs, not when the action is built.
            fragment.handleItemClick(fragment.functionList[index].title)
        }
    }

}
