/*
 * Handles taps in the user menu by title. Three entries each open their own activity. The
 * whitelist entry first checks MANAGE_EXTERNAL_STORAGE. If the permission is granted, it opens the
 * battery-optimize app list. If not, it shows a tips dialog on the UI thread, with a
 * BatteryOptimizeAction bound to the fragment as the callback.
 */
package app.clean.handlers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.fragment.BatteryOptimizeAction
import com.jallenia.clear.ui.fragment.UserFragment
import dialog.ShowTipsDialogTask
import model.MenuItem2
import permission.PermissionUtils
import kotlin.jvm.internal.Ref

class UserItemClickListener(
    private val dataList: ArrayList<MenuItem2>,
    private val fragment: UserFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // dataList is indexed by the clicked position, so it must hold the same items in the same
        // order as the adapter. Titles with no branch do nothing.
        when(dataList.get(i).title) {
            "关于我们" -> {
                fragment.startActivity(Intent(fragment.context, AboutUsActivity::class.java))
            }
            "隐私设置" -> {
                fragment.startActivity(Intent(fragment.context, PolicySettingActivity::class.java))
            }
            "用户反馈" -> {
                fragment.startActivity(Intent(fragment.context, FeedBackActivity::class.java))
            }
            "加速白名单" -> {
                // The check uses the application context, so it does not depend on the fragment's
                // own context.
                if (PermissionUtils.isGranted(
                        App.getContext(),
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {

                    fragment.startActivity(Intent(fragment.context, BatteryOptimizeAppListActivity::class.java))
                } else {
                    // Show the permission tips dialog on the UI thread
                    val context = fragment.requireContext()
                    val callback = BatteryOptimizeAction(fragment)
                    // This ref starts empty and is passed to ShowTipsDialogTask together with the
                    // inflated view and the callback.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The cast throws ClassCastException if the fragment's host is not an
                    // AppCompatActivity.
                    val activity: Activity = context as AppCompatActivity
                    // No dialog is posted while the activity is finishing.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(ShowTipsDialogTask(context, tipsView, dialogRef, callback))
                    }
                }
            }
        }
    }

}
