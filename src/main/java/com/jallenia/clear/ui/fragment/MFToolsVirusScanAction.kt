/*
 * Asks the fragment for storage permission and hands it MFToolsVirusScanStartAction as the
 * callback.
 */
package com.jallenia.clear.ui.fragment

class MFToolsVirusScanAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestStoragePermission(MFToolsVirusScanStartAction(fragment))
    }
}
