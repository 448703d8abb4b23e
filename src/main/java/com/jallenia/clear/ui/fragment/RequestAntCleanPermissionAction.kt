/*
 * Asks AntCleanUpToolsFragment to check usage-stats permission, passing
 * AntUsageStatsPermissionAction as the follow-up.
 */
package com.jallenia.clear.ui.fragment

internal class RequestAntCleanPermissionAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkUsageStatsPermission(AntUsageStatsPermissionAction(fragment))
    }
}
