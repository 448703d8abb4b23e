/*
 * Rebuilds the fragment's app and other item lists from the stored file list and records a click
 * event. It then opens an animated scan dialog over those items and passes ScanFinishAction as the
 * dialog's last argument.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.jallenia.clear.dialog.AnimationViewDialog
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import app.beltafen.ObservableManager
import model.AppItem

/**
 * Scan entry for the Ant tools page; each item list is rebuilt from the list stored under "APP_KEY".
 */
class AntScanAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        val appItems = fragment.appItems
        // Clearing first keeps repeated taps from appending duplicates. Each stored file becomes
        // one AppItem by its path, so three files give three items.
        appItems.clear()
        ObservableManager.instance.getFileList("APP_KEY").forEach { appItems.add(AppItem(it.path)) }

        val otherItems = fragment.otherItems
        otherItems.clear()
        // otherItems ends up holding the same AppItem entries as appItems, in the same order.
        otherItems.addAll(fragment.appItems)

        // An exception from either tracking call is printed and swallowed, so the scan dialog
        // still opens.
        try {
            com.didichuxing.doraemonkit.util.a_2.d(
                com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                6,
                "MobClickEvent",
                "security_detection_click"
            )
            MobclickAgent.onEvent(
                App.globalContext,
                "security_detection_click",
                AppConfig.eventLabel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val scanDialog = AnimationViewDialog(fragment.requireActivity() as AppCompatActivity)
        scanDialog.setItems(otherItems)
        scanDialog.show(fragment.parentFragmentManager, "INSPECT", false, "正在扫描中...", false, false, ScanFinishAction(fragment))
    }
}
