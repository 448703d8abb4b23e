/*
 * Starts ScreenLightActivity from ToolFragment through the context from requireContext, which
 * throws if the fragment is detached.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.ScreenLightActivity

internal class OpenScreenLightAction(
    private val fragment: ToolFragment
) : Function0<Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, ScreenLightActivity::class.java))
    }
}
