package com.jallenia.clear.ui.fragment

/** The virus scan, once storage access is there: the virus-kill animation over the apps. */
class MFToolsVirusScanStartAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() = MFToolsVirusKillDialogAction(fragment)()
}
