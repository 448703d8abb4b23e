/*
 * Finishes the activity that hosts the given MainFragment when invoked.
 */
package com.jallenia.clear.ui.fragment

internal class FinishMainFragmentActivityAction(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
