/*
 * Opens DeviceDetailsActivity through its static starter, passing a title string and null as the
 * third argument.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.device.DeviceDetailsActivity

internal class OpenDeviceDetailsAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        DeviceDetailsActivity.startActivity(fragment.requireContext(), "设备信息", null)
    }
}
