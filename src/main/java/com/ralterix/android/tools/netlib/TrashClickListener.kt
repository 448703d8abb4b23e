/*
 * Handles delete, shred and clear buttons on several cleanup screens, chosen by actionId and cast
 * from target. Most branches first check that something is selected and show a toast if nothing
 * is. Otherwise they open a confirm dialog whose callback does the work, or, on the trash detail
 * screen, delete the chosen files at once. That trash branch also drops deleted paths from the
 * shared "CLEAR_KEY" list and posts EventBus events so other screens update. Ids 2 and 5 close an
 * activity, and any id without a branch treats target as a (Boolean) -> Unit and calls it with
 * false.
 */
package com.ralterix.android.tools.netlib

import android.view.View

import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity.SmsDeleteTask
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import com.jallenia.clear.ui.fragment.DestroyMusicFragment.DeleteConfirmCallback
import com.didichuxing.doraemonkit.util.ToastUtils

import org.greenrobot.eventbus.EventBus

import app.beltafen.ObservableManager
import app.beltafen.FileDeleter

import java.io.File

import event.ClearResultEvent
import event.TrashClearedEvent

import app.dialog.DialogUtils.showConfirmDialog as showDeleteSmsDialog
import app.dialog.DialogUtils.showShredConfirmDialog
import app.dialog.showRemindDialog as showTipsDialog

class TrashClickListener(val actionId: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            2 -> {
                (target as AboutUsActivity).finish()
            }

            3 -> {
                val self = target as CommonSmsListActivity
                val adapter = self.mAdapter
                // Maps each group's position in adapter.data to the positions of its selected
                // children; groups a (first child selected) and b (none selected) give {0: [0], 1:
                // []}.
                val selectedPositions = mutableMapOf<Int, MutableList<Int>>()
                for (item in adapter.data) {
                    // Both branches append selected child indexes under the group's index, and the
                    // else branch first creates the empty list. indexOf returns the first equal
                    // entry, so equal groups or children share one position.
                    if (selectedPositions.containsKey(adapter.data.indexOf(item))) {
                        for (model in item.children) {
                            if (model.isSelected) {
                                selectedPositions.getValue(adapter.data.indexOf(item)).add(item.children.indexOf(model))
                            }
                        }
                    } else {
                        selectedPositions[adapter.data.indexOf(item)] = mutableListOf()
                        for (model in item.children) {
                            if (model.isSelected) {
                                selectedPositions.getValue(adapter.data.indexOf(item)).add(item.children.indexOf(model))
                            }
                        }
                    }
                }
                // Only groups with at least one selected child count; the map goes no further,
                // since SmsDeleteTask receives only the activity.
                if (selectedPositions.filter { it.value.isNotEmpty() }
                        .isNotEmpty()) {
                    showDeleteSmsDialog(
                        self,
                        SmsDeleteTask(
                            self
                        )
                    )
                } else {
                    self.showToast("请至少选中一项进行删除哦~")
                }

            }

            4 -> {
                val self = target as LocationImageNewActivity
                // selectedCount, the same field the location select-all toggle sets, gates the
                // erase; zero only shows a toast.
                if (self.selectedCount == 0) {
                    self.showToast("请至少选中一项")
                } else {
                    showTipsDialog(
                        self,
                        "温馨提示",
                        "是否<font color='#EF1919'>永久</font>擦除图片位置信息？<br>" +
                                "擦除后<font color='#EF1919'>不可恢复</font>，请谨慎操作！",
                        null, {
                            // Erasing is left to this lambda handed to the dialog and does not run
                            // on the click itself.
                            self.removeImageLocation()
                        }
                    )
                }
            }

            5 -> {
                val self = target as MainVideoClearActivity
                self.finish()
            }

            6 -> {
                val self = target as TrashDetailActivity
                if (self.mList.any { it.selected }) {
                    val iterator = self.mList.iterator()
                    while (iterator.hasNext()) {
                        val fileBean = iterator.next()
                        if (fileBean.selected) {
                            // Size is added for every selected entry, even when its file is
                            // missing or not writable, so two selected 1 MB entries with one
                            // missing file still add 2 MB.
                            self.selectedSize += fileBean.size
                            val file = File(fileBean.path)
                            // Only existing, writable files are deleted and removed from the
                            // shared "CLEAR_KEY" list, and each of them shows its own success
                            // toast.
                            if (file.exists() && file.canWrite()) {
                                FileDeleter.deleteFile(self, file)
                                ObservableManager.instance.getInstance()
                                    .getFileList("CLEAR_KEY")
                                    .removeIf { file1 -> file1.path == fileBean.path }
                                self.showToast("清理成功")
                            }
                            // The entry leaves mList whether or not its file was deleted; removing
                            // through the iterator keeps the loop from hitting a
                            // ConcurrentModificationException.
                            iterator.remove()
                        }
                    }
                    self.mAdapter.notifyDataSetChanged()
                    self.finish()
                    EventBus.getDefault().post(TrashClearedEvent(0))
                    // Every selected entry has been removed by now, so this holds only when mList
                    // is empty, meaning every entry had been selected; that case posts false and
                    // any other case posts true.
                    if (self.mList.all { it.selected }) {
                        EventBus.getDefault()
                            .post(ClearResultEvent(false, self.selectedSize))
                    } else {
                        EventBus.getDefault()
                            .post(ClearResultEvent(true, self.selectedSize))
                    }
                } else {
                    self.showToast("请至少选中一项再进行垃圾清理")
                }
            }

            7 -> {
                val self = target as DestroyMusicFragment
                // selectedFiles is the list the fragment's select-all toggle replaces; when it is
                // empty, only a toast appears.
                if (self.selectedFiles.size < 1) {
                    ToastUtils.c("请选择需要粉碎的内容")
                } else {
                    val context = self.requireContext()
                    // Shredding itself is left to DeleteConfirmCallback, which is handed to the
                    // confirm dialog.
                    showShredConfirmDialog(
                        context,
                        DeleteConfirmCallback(self)
                    )
                }
            }

            else -> {
                (target as (Boolean) -> Unit).invoke(false)
            }
        }
    }
}
