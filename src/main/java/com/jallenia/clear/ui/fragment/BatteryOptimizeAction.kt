/*
 * Opens BatteryOptimizeAppListActivity from the given UserFragment, and as a Function0 it can be
 * passed wherever a () -> Unit is expected.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity

internal class BatteryOptimizeAction(
    private val fragment: UserFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, BatteryOptimizeAppListActivity::class.java))
    }
}
