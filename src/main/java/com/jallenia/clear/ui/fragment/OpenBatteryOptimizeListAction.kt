/*
 * Callback that starts BatteryOptimizeAppListActivity from UserFragment, launching through the
 * fragment with its required context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity

internal class OpenBatteryOptimizeListAction(
    private val fragment: UserFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), BatteryOptimizeAppListActivity::class.java))
    }
}
