/*
 * Starts KeyEmptyFolderScanActivity from ToolBoxKeyFragment through the attached context;
 * requireContext throws if the fragment is detached.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity

internal class OpenKeyEmptyFolderScanAction(
    private val fragment: ToolBoxKeyFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, KeyEmptyFolderScanActivity::class.java))
    }
}
