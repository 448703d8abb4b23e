/*
 * Routes adapter item clicks to the screen that owns the list. onFileItemToggled always treats
 * target as the slimming fragment: it flips a file row's checked flag, redraws that row and keeps
 * the fragment's running size total and delete label in step. onItemClick branches on kind,
 * treating target as the big-file activity for 1 and as the mine fragment otherwise, where the row
 * position picks a screen to open, a permission dialog or a reward ad. Each path casts target
 * without checking, so the object given must match the kind and method used.
 */
package com.google.android.exoplayer2.trackselection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import ad.loader.AdLoaders
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.fragment.MineFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import app.dialog.PermissionTipsRunnable
import kotlin.jvm.internal.Ref
import listener.ItemActionHandler
import listener.ItemClickHandler
import permission.PermissionUtils
import util.FileSizeFormatter

// Shared callback object; [target] is the owner whose handler runs, [kind] picks the item click behaviour.
class d(
    val kind: Int,
    val target: Any,
) : ItemClickHandler, ItemActionHandler {

    /**
     * Example: with totalSize 100 and a 40-byte file, checking the row makes the total 140 and
     * unchecking it brings it back to 100, and each time the label is rebuilt from the new total.
     */
    override fun onFileItemToggled(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as SlimmingDownFragment
        val clickedItem = fragment.mFileInformationList[position]
        // The flag is flipped before the branch, so a true value here means the row has just
        // become checked and its size must be added.
        clickedItem.isChecked = !clickedItem.isChecked
        // Only the toggled row is redrawn, not the whole list.
        fragment.mFileInformationAdapter.notifyItemChanged(position)
        if (clickedItem.isChecked) {
            fragment.totalSize += fragment.mFileInformationList[position].fileSize
            fragment.getBinding().tvDelete.setText("删除" + FileSizeFormatter.format(3, fragment.totalSize))
        } else {
            fragment.totalSize -= fragment.mFileInformationList[position].fileSize
            fragment.getBinding().tvDelete.setText("删除" + FileSizeFormatter.format(3, fragment.totalSize))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val activity = target as BigFileClearActivity
                val bean: BigFileBean = activity.fileList[position]
            }
            else -> {
                val aboutUsIntent: Intent
                val mineFragment = target as MineFragment
                // Rows 0 to 4 each map to a screen, row 5 starts a reward ad, and any other
                // position does nothing.
                if (position == 0) {
                    aboutUsIntent = Intent(mineFragment.context, PolicySettingActivity::class.java)
                } else if (position == 1) {
                    // Without all-files storage access this row opens no screen and shows a tips
                    // dialog instead.
                    if (PermissionUtils.isGranted(App.globalContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        aboutUsIntent = Intent(mineFragment.context, BatteryOptimizeAppListActivity::class.java)
                    } else {
                        // Shows the "never denied" permission tips dialog on the UI thread
                        val activity: FragmentActivity = mineFragment.requireActivity()
                        val tipsCallback = MineFragment.PermissionTipsCallback(mineFragment)
                        // An empty holder handed to the runnable along with the inflated tips view
                        // and callback.
                        val dialogRef = Ref.ObjectRef<Any?>()
                        val tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                        // This cast fails if the fragment's host is not an AppCompatActivity.
                        val hostActivity: Activity = activity as AppCompatActivity
                        // No dialog is posted while the host activity is finishing.
                        if (!hostActivity.isFinishing) {
                            hostActivity.runOnUiThread(PermissionTipsRunnable(activity, tipsView, dialogRef, tipsCallback))
                        }
                        // Returns early so the shared startActivity call below is never reached
                        // with an unassigned intent.
                        return
                    }
                } else if (position == 2) {
                    aboutUsIntent = Intent(mineFragment.context, FeedBackActivity::class.java)
                } else if (position == 3) {
                    aboutUsIntent = Intent(mineFragment.context, AboutUsActivity::class.java)
                } else if (position == 4) {
                    aboutUsIntent = Intent(mineFragment.context, NoticeCenterActivity::class.java)
                } else {
                    if (position != 5) {
                        return
                    }
                    val activity: FragmentActivity = mineFragment.requireActivity()
                    AdLoaders.loadRewardVideoAd(
                        activity,
                        MineFragment.RewardAdShowCallback,
                        MineFragment.RewardAdCloseCallback(mineFragment)
                    )
                    // The ad branch has no intent to start, so it must return here as well.
                    return
                }
                // Reached only by the branches that assigned an intent.
                mineFragment.startActivity(aboutUsIntent)
            }
        }
    }
}
