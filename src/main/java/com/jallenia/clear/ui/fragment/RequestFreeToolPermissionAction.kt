/*
 * Asks FreeToolFragment to check usage-stats permission, with FreeToolUsageStatsPermissionAction
 * as the follow-up callback.
 */
package com.jallenia.clear.ui.fragment

internal class RequestFreeToolPermissionAction(
    private val fragment: FreeToolFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkUsageStatsPermission(FreeToolUsageStatsPermissionAction(fragment))
    }
}
