/*
 * Starts RootScanActivity from ToolBoxKeyFragment by calling startActivity on the attached
 * context, which requireContext demands be present.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.RootScanActivity

internal class OpenRootScanAction(
    private val fragment: ToolBoxKeyFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, RootScanActivity::class.java))
    }
}
