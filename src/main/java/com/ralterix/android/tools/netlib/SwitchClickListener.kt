/*
 * Dispatches a click by actionId to the screen cast from target. It opens a web page from the
 * about screen, closes or backs out of several activities, toggles select-all on two image lists,
 * and forwards to PermissionListActivity. Any other id, including 1 and 2, starts video cleanup on
 * a PhoneSpecialFragment, or first shows a tips dialog when all-files access is not granted. The
 * select-all branches keep the item flags, the screen's selection list or count, the adapter and
 * the button labels in step.
 */
package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cssg.greenclean.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainSmsClearActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.jallenia.clear.ui.fragment.VideoClearAction

import permission.PermissionUtils

import config.ConfigUrls

import app.dialog.PermissionTipsRunnable as NeverDeniedTipsTask

import kotlin.jvm.internal.Ref

class SwitchClickListener(val actionId: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            3 -> {
                val self = target as AboutUsActivity
                // The URL from ConfigUrls reaches WebViewActivity through the "url" extra.
                val url = ConfigUrls.getUrl()
                with(self) {
                    val webViewActivity = Intent(this, WebViewActivity::class.java)
                    webViewActivity.putExtra("url", url)
                    startActivity(webViewActivity)
                }
            }
            4 -> {
                (target as CommonSmsListActivity).finish()
            }
            5 -> {
                val self = target as ImageListActivity
                // The label text is the state: while it reads "全选", the click selects everything,
                // and any other text means clear.
                val isAll = self.binding.tvSelectAll.text == "全选"
                val selectedItems = self.selectedItems
                val list = self.imageItems
                if (isAll) {
                    for (model in list) {
                        model.isSelected = true
                        // Each item is marked and appended to selectedItems, and the label then
                        // flips, so the next click takes the clear branch.
                        selectedItems.add(model)
                        self.mAdapter.notifyDataSetChanged()
                    }
                    self.binding.tvSelectAll.text = "取消全选"
                    self.binding.ivSelectAll.isSelected = true
                } else {
                    for (model in list) {
                        model.isSelected = false
                        selectedItems.clear()
                        self.mAdapter.notifyDataSetChanged()
                    }
                    // Restoring "全选" puts the button back into its select mode for the next click.
                    self.binding.tvSelectAll.text = "全选"
                    self.binding.ivSelectAll.isSelected = false
                }
            }
            6 -> {
                val self = target as LocationImageNewActivity
                // On this screen the icon's selected flag, not the label, holds the state; it is
                // flipped first and then picks the branch.
                self.binding.ivSelectAll.isSelected = !self.binding.ivSelectAll.isSelected
                if (self.binding.ivSelectAll.isSelected) {
                    // The count is reset and then rebuilt from every location in every group, so
                    // groups holding 2 and 3 locations give 5.
                    self.selectedCount = 0
                    for (model in self.dataList) {
                        for (model1 in model.locations) {
                            model1.selected = true
                            self.selectedCount++
                        }
                        // Each group row is refreshed by its position in dataList.
                        self.mAdapter.notifyItemChanged(self.dataList.indexOf(model))
                    }
                } else {
                    for (model in self.dataList) {
                        for (model1 in model.locations) {
                            model1.selected = false
                        }
                        self.mAdapter.notifyItemChanged(self.dataList.indexOf(model))
                    }
                    self.selectedCount = 0
                }
                // Both labels show the new count, for example "删除(5)" after selecting five
                // locations, or 0 after clearing.
                self.binding.tvDelete.text = "删除(" + self.selectedCount + ")"
                self.binding.tvErase.text = "擦除位置(" + self.selectedCount + ")"
            }
            7 -> {
                (target as MainSmsClearActivity).finish()
            }
            8 -> {
                PermissionListActivity.handleClick(target as PermissionListActivity)
            }
            // QQClearActivity goes through onBackPressed rather than finish, so its own back
            // handling runs.
            9 -> {
                (target as QQClearActivity).onBackPressed()
            }
            else -> {
                val self = target as PhoneSpecialFragment
                // The check uses the application context from App.AppContextProvider and the
                // MANAGE_EXTERNAL_STORAGE permission name.
                if (PermissionUtils.isGranted(
                        App.AppContextProvider.context,
                        "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    self.handleItemClick("视频清理")
                } else {
                    val context = self.requireContext()
                    val callback = VideoClearAction(self)
                    // An empty shared holder for the dialog is handed to the tips task, together
                    // with the inflated view and the VideoClearAction callback.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val contentView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_never_denied_tips, null)
                    // The cast needs the fragment to be hosted by an AppCompatActivity, and the
                    // tips task is posted only while that activity is not finishing.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(NeverDeniedTipsTask(context, contentView, dialogRef, callback))
                    }
                }
            }
        }
    }
}
