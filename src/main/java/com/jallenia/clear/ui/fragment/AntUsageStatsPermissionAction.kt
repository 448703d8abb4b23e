/*
 * Opens the battery ranking screen from AntCleanUpToolsFragment only when the usage-stats app op
 * is MODE_ALLOWED for this app. Otherwise it posts a tip dialog built from the usage-permission
 * layout, and that dialog's confirm callback, OpenBatteryRankFromAntAction, opens the same screen.
 */
package com.jallenia.clear.ui.fragment

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BatteryRankActivity
import app.dialog.TipDialogRunnable

internal class AntUsageStatsPermissionAction(
    private val fragment: AntCleanUpToolsFragment
) : Function0<Unit> {
    override fun invoke() {
        // Any mode other than MODE_ALLOWED, such as MODE_DEFAULT, counts as not granted.
        val hasPermission =
            (App.getContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
                .checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    App.getContext().packageName
                ) == AppOpsManager.MODE_ALLOWED

        if (hasPermission) {
            fragment.startActivity(Intent(fragment.requireContext(), BatteryRankActivity::class.java))
        } else {
            val ctx = fragment.requireContext()
            val confirmAction = OpenBatteryRankFromAntAction(fragment)
            val dialogView = LayoutInflater.from(ctx)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            val activity = ctx as AppCompatActivity
            // A finishing activity gets no dialog, so the tap does nothing.
            if (!activity.isFinishing) {
                activity.runOnUiThread(TipDialogRunnable(ctx, false, "使用情况", dialogView, null, confirmAction))
            }
        }
    }
}
