/*
 * Runs the antivirus flow from MFToolsFragment once MANAGE_EXTERNAL_STORAGE is held. Without it, a
 * permission-tips dialog is posted with NeverDeniedTipsAction as its confirm callback. With it,
 * the fragment's app list is refreshed, otherItems is replaced by apkItems and the click is
 * reported. A result dialog then shows otherItems as its scan result and runs VirusCleanDoneAction
 * when done.
 */
package com.jallenia.clear.ui.fragment

import android.Manifest
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import app.dialog.PermissionTipsRunnable
import app.dialog.showResultDialog
import app.util.PermissionUtils
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

internal class ManageStoragePermissionAction(
    private val fragment: MFToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        val granted =
            PermissionUtils.hasPermission(
                App.getContext(),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        if (!granted) {
            val ctx = fragment.requireContext()
            val onConfirm = NeverDeniedTipsAction(fragment)
            val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_never_denied_tips, null)
            val activity = ctx as AppCompatActivity
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsRunnable(ctx, view, Ref.ObjectRef<Any>(), onConfirm))
            }
            // Returning here keeps the scan from running until the permission is granted.
            return
        }

        fragment.refreshAppList()
        // Cleared first so otherItems ends up holding only apkItems.
        fragment.otherItems.run {
            clear()
            addAll(fragment.apkItems)
        }
        // An Exception while reporting is printed and swallowed, so the dialog still shows.
        try {
            com.didichuxing.doraemonkit.util.a_2.d(
                com.didichuxing.doraemonkit.util.a_2.c_3.a(),
                6,
                arrayOf<Any>("MobClickEvent", "cellphone_antivirus_click")
            )
            MobclickAgent.onEvent(App.getContext(), "cellphone_antivirus_click", AppConfig.channel)
        }catch (e: Exception){
            e.printStackTrace()
        }
        (fragment.requireActivity() as AppCompatActivity).showResultDialog(
            fragment.parentFragmentManager,
            false,
            false,
            false,
            "病毒正在清理中...",
            "INSPECT",
            "lottie_virus_killing.json",
            "lottie_virus_killing.json",
            scanResult = fragment.otherItems,
            onDoneToast = VirusCleanDoneAction(fragment)
        )
    }
}
