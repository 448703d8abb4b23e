/*
 * Opens BatteryRankActivity from AntCleanUpToolsFragment and serves as the confirm callback of the
 * usage-permission tip dialog.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryRankActivity

internal class OpenBatteryRankFromAntAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), BatteryRankActivity::class.java))
    }
}
