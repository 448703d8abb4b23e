/*
 * Deletes the files of every checked clear item on a WXClearActivity, reports progress, resets
 * those items and then shows a completion dialog. A first IO task gathers the pending paths of
 * items whose state is 1 and sums their sizes into scanStartTime. A second IO task then deletes
 * each path, lowering that total and posting it to handler as message 110. Afterwards the checked
 * items are emptied, refreshClearState runs, and the dialog is built once and shown. isRewardShown
 * is true for the run and false once clearing ends.
 */
package app.clear.task

import ad.loader.AdLoaders
import util.CloseableUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.beltafen.FileDeleter
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.WXClearActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun WXClearActivity.clearFiles() {
    coroutineScope {
        // scanStartTime serves as the running byte total: it starts at 0, rises by each checked
        // item's size and falls by each deleted file's size.
        scanStartTime = 0
        isRewardShown = true


        val cacheList = async(Dispatchers.IO) {
            val allChecked = arrayListOf<Any>()
            pendingFilesMap.entries.forEach { mutableEntry ->
                if (clearItemMap.containsKey(mutableEntry.key)) {
                    val clearItem = clearItemMap[mutableEntry.key]!!
                    if (clearItem.state == 1) {
                        allChecked.addAll(mutableEntry.value)
                        scanStartTime += clearItem.size
                    }
                }
            }
            allChecked
        }.await()
        Log.d("WXClear", "可清理数据量：${scanStartTime}")

        // Deletion starts only after the first await, so the total is complete before any
        // subtraction; deleting a 120-byte file from 500 posts 380.
        async(Dispatchers.IO) {
            for (path in cacheList) {
                val deletedSize = FileDeleter.deleteFile(this@clearFiles, path)
                scanStartTime -= deletedSize
                handler.sendMessage(handler.obtainMessage(110, scanStartTime))
            }
        }.await()


        //重置清空状态
        clearItemMap.entries.forEach {
            // Only checked items are reset, and only after deletion finishes; unchecked items keep
            // their pending files and sizes.
            if (it.value.state == 1) {
                //重置
                pendingFilesMap[it.key] = ArrayList()
                itemSizeMap[it.key] = 0L
                WXClearActivity.updateItemResult(this@clearFiles, it.key, 0, 0)
            }
        }
        refreshClearState()

        isRewardShown = false
        // The dialog is created only while confirmDialog is null, so later runs reuse the same
        // instance.
        if (confirmDialog == null) {
            confirmDialog =
                QQClearDialog(R.layout.dialog_qq_clear) { view: View, dialog: QQClearDialog ->
                    val icoView = view.findViewById<ImageView>(R.id.dialog_iv_title_ico)
                    icoView.setImageResource(R.mipmap.ic_qq_dialog_ok)
                    val qqTitle = view.findViewById<TextView>(R.id.dialog_tv_qq_title)
                    qqTitle.text = getString(R.string.qq_clear_body_7)
                    val qqBody = view.findViewById<TextView>(R.id.dialog_tv_qq_body)
                    qqBody.text = getString(R.string.dialog_clear_body_5)
                    view.findViewById<TextView>(R.id.dialog_but_qq_l).apply {
                        text = getString(R.string.dialog_clear_body_3)
                        setOnClickListener { dialog.dismissAllowingStateLoss() }
                    }
                    view.findViewById<TextView>(R.id.dialog_but_qq_r).apply {
                        text = getString(R.string.dialog_clear_body_6)
                        setPadding(
                            CloseableUtils.dpToPx(18, this@clearFiles),
                            CloseableUtils.dpToPx(9, this@clearFiles),
                            CloseableUtils.dpToPx(18, this@clearFiles),
                            CloseableUtils.dpToPx(9, this@clearFiles)
                        )
                        setOnClickListener {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                    val bad = view.findViewById<FrameLayout>(R.id.dialog_layout_ad)
                    // Ad loading is posted to the container's queue instead of running inside this
                    // setup callback.
                    bad.post {
                        AdLoaders.loadFeedAd(this@clearFiles, bad)
                    }
                }
        }

        // Showing only when isShowing is false keeps the same dialog from being added again under
        // its tag.
        if (confirmDialog?.isShowing == false) {
            confirmDialog?.show(supportFragmentManager, "wxcleart")
        }
    }
}
