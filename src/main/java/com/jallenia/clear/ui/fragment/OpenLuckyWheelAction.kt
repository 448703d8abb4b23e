/*
 * Callback that starts LuckyWheelActivity through ToolFragment, building the intent from the
 * fragment's required context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.LuckyWheelActivity

internal class OpenLuckyWheelAction(
    private val fragment: ToolFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), LuckyWheelActivity::class.java))
    }
}
