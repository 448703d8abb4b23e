/*
 * Dispatches clicks by kind, with target and extra cast to the types each branch needs. Kind 1
 * moves DestroyFileActivity's pager to the tab matching a category title, first clearing the
 * selection on the tab being left. Kind 2 starts a QQ deep-clean task for one subdirectory when
 * its scan is idle and it holds data. Kind 4 dismisses a dialog, then runs an optional callback.
 * Every other kind opens the file of an image-location entry.
 */
package com.ralterix.android.tools.conversion

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.app.Dialog
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.ImageLocationChildAdapter
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import category.CategoryBean
import app.clear.task.QQDepthClearTask
import app.beltafen.FileDeleter
import java.io.File

/**
 * 按 [kind] 分发的点击监听：货币单位、文件粉碎分类切换、QQ 深度清理、鼓励语、关闭对话框、
 * 多类型列表条目点击与图片位置条目点击。
 */
class DispatchClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            1 -> {
                (target as CategoryBean).title.let { title ->
                    val activity = extra as DestroyFileActivity
                    // Titles map to pager indices: 图片 0, 视频 1, 音频 2, 文件 3, and unknown titles fall
                    // back to 0. For example, 视频 selects tab 1.
                    val targetTab = when (title) {
                        "图片" -> 0
                        "视频" -> 1
                        "音频" -> 2
                        "文件" -> 3
                        else -> 0
                    }

                    // Nothing happens when the chosen tab is already showing, so re-tapping the
                    // current category keeps its selection.
                    if (activity.binding.viewPager.currentItem != targetTab) {
                        val currentTab = activity.binding.viewPager.currentItem
                        when (currentTab) {
                            // Leaving the image tab unticks every selected file, clears the
                            // select-all toggle and refreshes the view and adapter; unlike tabs 1
                            // and 2, this branch updates neither a tab count nor an empty view.
                            0 -> {
                                val fragment = activity.imageFragment
                                fragment.displayFiles.forEach {
                                    if (it.selected) {
                                        it.selected = false

                                    }

                                }
                                fragment.binding.ivSelectAll.isSelected = false
                                fragment.updateView()
                                fragment.adapter?.notifyDataSetChanged()
                            }

                            1 -> {
                                val fragment = activity.videoFragment
                                fragment.displayFiles.forEach {
                                    if (it.selected) {
                                        it.selected = false

                                    }
                                }
                                fragment.binding.ivSelectAll.isSelected = false
                                fragment.updateView()
                                (fragment.activity as DestroyFileActivity).updateTabCount(1, fragment.selectedList.size)
                                // The empty layout shows exactly when the tab has no files to
                                // display.
                                if (fragment.displayFiles.isEmpty()) {
                                    // 显示空文件布局
                                    fragment.binding.emptyView.visibility = View.VISIBLE
                                } else {
                                    // 隐藏空文件布局
                                    fragment.binding.emptyView.visibility = View.GONE
                                }

                                fragment.adapter?.notifyDataSetChanged()

                            }

                            2 -> {
                                val fragment = activity.musicFragment
                                fragment.displayFiles.forEach {
                                    if (it.selected) {
                                        it.selected = false

                                    }
                                }
                                fragment.binding.ivSelectAll.isSelected = false
                                fragment.updateView()
                                (fragment.activity as DestroyFileActivity).updateTabCount(2, fragment.selectedList.size)
                                if (fragment.displayFiles.isEmpty()) {
                                    // 显示空文件布局
                                    fragment.binding.emptyView.visibility = View.VISIBLE
                                } else {
                                    // 隐藏空文件布局
                                    fragment.binding.emptyView.visibility = View.GONE
                                }

                                fragment.adapter?.notifyDataSetChanged()

                            }

                            // The document tab is reset through its fragment's own resetSelection
                            // rather than the inline steps used above.
                            3 -> {
                                val fragment = activity.documentFragment
                                fragment.resetSelection()
                            }
                        }
                        // The pager moves only after the outgoing tab has been reset, so its
                        // cleared state is already in place when the switch happens.
                        activity.binding.viewPager.setCurrentItem(targetTab)
                    }
                }
            }
            2 -> {
                (target as QQClearDepthActivity).let { activity ->
                    val subdir = (extra as Map.Entry<*, *>).key as String
                    if (activity.items.containsKey(subdir)) {
                        val item = activity.items[subdir]
                        item?.let {
                            // Only state 0 allows cleaning; any other state shows a
                            // please-wait-while-scanning toast.
                            if (it.state == 0) {
                                // A size of zero shows a nothing-to-clean toast instead of
                                // launching the task.
                                if (it.size > 0L) {
                                    // The task runs in the activity's lifecycleScope and receives
                                    // that coroutine scope, so the work is cancelled when the
                                    // activity is destroyed.
                                    activity.lifecycleScope.launch { QQDepthClearTask(activity, subdir).start(this) }
                                } else {
                                    activity.showToast("未发现可以清理选项")
                                }
                            } else {
                                activity.showToast("正在扫描，请稍后...")
                            }
                        }
                    }
                }
            }
            // The dialog is dismissed before the callback runs, and a null callback is skipped.
            4 -> { (target as Dialog).dismiss(); (extra as (() -> Unit)?)?.invoke() }
            else -> {
                // The adapter supplies the Context and the model supplies the path passed to
                // FileDeleter.open.
                val adapter = target as ImageLocationChildAdapter
                val item = extra as CommonLocationModel
                FileDeleter.open(adapter.context, File(item.path))
            }
        }
    }
}
