/*
 * Finishes the activity hosting MainFragment when invoked as a callback.
 */
package com.jallenia.clear.ui.fragment

internal class FinishMainActivityAction(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
