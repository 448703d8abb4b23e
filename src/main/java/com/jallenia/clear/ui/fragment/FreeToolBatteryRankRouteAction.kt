/*
 * Callback that opens BatteryRankActivity from FreeToolFragment, used as the confirm action of the
 * usage-permission tip dialog.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryRankActivity

internal class FreeToolBatteryRankRouteAction(
    private val fragment: FreeToolFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), BatteryRankActivity::class.java))
    }
}
