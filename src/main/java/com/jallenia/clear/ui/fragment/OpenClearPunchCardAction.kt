/*
 * Callback that starts ClearPunchCardActivity through ToolFragment; requireContext throws if the
 * fragment is not attached.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ClearPunchCardActivity

internal class OpenClearPunchCardAction(
    private val fragment: ToolFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ClearPunchCardActivity::class.java))
    }
}
