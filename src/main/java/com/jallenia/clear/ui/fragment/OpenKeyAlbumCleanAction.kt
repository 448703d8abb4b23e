/*
 * Starts KeyAlbumCleanActivity from ToolBoxKeyFragment, launching through the context returned by
 * requireContext instead of through the fragment.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity

internal class OpenKeyAlbumCleanAction(
    private val fragment: ToolBoxKeyFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, KeyAlbumCleanActivity::class.java))
    }
}
