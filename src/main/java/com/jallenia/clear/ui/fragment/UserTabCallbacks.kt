package com.jallenia.clear.ui.fragment

/** All-files access granted from the whitelist row's tips: the whitelist opens, as BatteryOptimizeAction does. */
internal typealias PermissionDeniedCallback = BatteryOptimizeAction

/** The reward video of the user tab is done: the tab's feed ad is asked for again. */
class AdLoadCallback(private val fragment: UserFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadAd()
    }
}
