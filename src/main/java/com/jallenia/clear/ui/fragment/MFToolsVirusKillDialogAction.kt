/*
 * Refreshes the fragment's app list, fills otherItems with its APK items and records an antivirus
 * click event. It then opens the virus-cleaning dialog with those items as selectApps and
 * MFToolsVirusScanResultToastAction as its autoToast callback.
 */
package com.jallenia.clear.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import dialog.showResultDialog

class MFToolsVirusKillDialogAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshAppList()
        val items = fragment.otherItems
        // Clearing before addAll means otherItems holds only the current APK items, with nothing
        // left over from an earlier tap.
        items.clear()
        items.addAll(fragment.apkItems)

        // An exception from either tracking call is printed and swallowed, so the dialog below
        // still opens.
        try {
            com.didichuxing.doraemonkit.util.a_2.d(
                com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                6,
                "MobClickEvent",
                "cellphone_antivirus_click"
            )
            MobclickAgent.onEvent(
                App.globalContext,
                "cellphone_antivirus_click",
                AppConfig.eventLabel
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val activity = fragment.requireActivity() as AppCompatActivity
        val fragmentManager = fragment.parentFragmentManager
        activity.showResultDialog(
            fragmentManager = fragmentManager,

            title = "病毒正在清理中...",
            message= "INSPECT",
            lottieAsset = "lottie_virus_killing.json",
            lottieRes = "lottie_virus_killing.json",
            autoDismissWhenDone = false,
            enableMorphing = false,
            showAloneAfterAnimation = false,

            selectApps = items,
            autoToast = MFToolsVirusScanResultToastAction(fragment)
        )
    }
}
