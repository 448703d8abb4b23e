/*
 * When invoked, shows the security-scan result dialog reporting that no suspicious files were
 * found.
 */
package com.jallenia.clear.ui.fragment

import app.beltafen.ResultDialogHelper

/** The security scan's end: its result. */
class ScanFinishAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws unless the fragment is attached.
        ResultDialogHelper.showResult(fragment.requireContext(), "安全检测", "扫描完成", "暂无发现可疑文件", "", "安全检测")
    }
}
