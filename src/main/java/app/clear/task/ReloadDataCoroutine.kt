/*
 * Rebuilds the duplicate-file results for RepeatBixFileClearActivity. After a 400 ms pause it runs
 * on the IO dispatcher, gathers the file lists stored under ten keys in ObservableManager, and
 * groups them by file name in activity.fileGroups. Each name with more than one distinct item goes
 * into similarFiles, labelled with the size of its selected items. Back on the main thread it
 * animates the progress bar to 100, swaps the scan layout for the results and totals the selected
 * bytes. fileGroups, similarFiles and scannedBytes are only ever added to, so a second call
 * without clearing them counts files again.
 */
package app.clear.task

import android.view.View
import app.model.FileGroup
import app.model.FileGroupItem
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import app.util.FileSizeFormatter
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun reloadData(activity: RepeatBixFileClearActivity) {
    delay(400L)
    withContext(Dispatchers.IO) {
        val copyOnWriteArrayList = CopyOnWriteArrayList<FileBean>()
        val observableManager = ObservableManager.getInstance()
        val fileList = observableManager.getFileList("BIG_KEY")
        val mp4List = ObservableManager.getInstance().getFileList("MP4_KEY")
        val mp3List = ObservableManager.getInstance().getFileList("MP3_KEY")
        val apkList: List<FileBean> = ObservableManager.getInstance().getFileList("APK_KEY")
        val zipList: List<FileBean> = ObservableManager.getInstance().getFileList("ZIP_KEY")
        val docList: List<FileBean> = ObservableManager.getInstance().getFileList("DOC_KEY")
        val pdfList: List<FileBean> = ObservableManager.getInstance().getFileList("PDF_KEY")
        val pptList: List<FileBean> = ObservableManager.getInstance().getFileList("PPT_KEY")
        val xlsList: List<FileBean> = ObservableManager.getInstance().getFileList("XLS_KEY")
        val txtList: List<FileBean> = ObservableManager.getInstance().getFileList("TXT_KEY")
        // The lists are appended in key order into a single list before grouping.
        copyOnWriteArrayList.addAll(fileList)
        copyOnWriteArrayList.addAll(mp4List)
        copyOnWriteArrayList.addAll(mp3List)
        copyOnWriteArrayList.addAll(apkList)
        copyOnWriteArrayList.addAll(zipList)
        copyOnWriteArrayList.addAll(docList)
        copyOnWriteArrayList.addAll(pdfList)
        copyOnWriteArrayList.addAll(pptList)
        copyOnWriteArrayList.addAll(xlsList)
        copyOnWriteArrayList.addAll(txtList)
        if (copyOnWriteArrayList.size > 0) {
            for (fileBean in copyOnWriteArrayList) {
                // Items are grouped by name alone, so files with the same name in different
                // folders end up in the same group.
                if (activity.fileGroups.containsKey(fileBean.name)) {
                    activity.fileGroups[fileBean.name]
                        ?.add(FileGroupItem(fileBean.name, fileBean.path, FileSizeFormatter.format(3, fileBean.size), fileBean.size))
                } else {
                    val concurrentLinkedQueue = mutableListOf(
                        FileGroupItem(fileBean.name, fileBean.path, FileSizeFormatter.format(3, fileBean.size), fileBean.size)
                    )
                    activity.fileGroups[fileBean.name] = concurrentLinkedQueue
                }
            }
            for (entry in activity.fileGroups.entries) {
                // Sorting largest first before filling the LinkedHashSet fixes each group's order
                // by size. The set then drops items that are equal under FileGroupItem.equals and
                // keeps the first occurrence.
                val sorted = entry.value.sortedWith(FileSizeComparator())
                val linkedHashSet = LinkedHashSet<FileGroupItem>()
                for (fileGroupItem in sorted) {
                    linkedHashSet.add(fileGroupItem)
                }
                // A group with one distinct item is not a duplicate and is skipped. For example,
                // a.jpg with items of 5 MB and 2 MB, where only the 2 MB item is selected,
                // produces a group a.jpg whose size text is the formatted 2 MB.
                if (linkedHashSet.size > 1) {
                    val iterator = linkedHashSet.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.selected) {
                            activity.duplicateBytes += item.bytes
                        }
                    }
                    activity.similarFiles.add(FileGroup(entry.key, FileSizeFormatter.format(3, activity.duplicateBytes), linkedHashSet.toList()))
                    // The total is reset so that the next group starts counting from zero.
                    activity.duplicateBytes = 0L
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        // The range 0..100 is inclusive: 101 steps of 10 ms, roughly one second, with the results
        // shown at step 100.
        for (i in 0..100) {
            delay(10L)
            activity.getBinding().progressBar.progress = i
            activity.getBinding().tvProgress.text = "扫描中（" + i.toString() + "%）......"
            if (i == 100) {
                activity.getBinding().tvProgress.visibility = View.GONE
                activity.getBinding().progressBar.visibility = View.GONE
                activity.getBinding().recyclerView.visibility = View.VISIBLE
                activity.mAdapter.notifyDataSetChanged()
                activity.getBinding().scanLayout.visibility = View.GONE
                activity.getBinding().resultLayout.visibility = View.VISIBLE
                activity.getBinding().tvGroupCount.text = activity.similarFiles.size.toString()
                val it = activity.similarFiles.iterator()
                while (it.hasNext()) {
                    for (fileGroupItem in it.next().items) {
                        if (fileGroupItem.selected) {
                            // scannedBytes is never reset here, so it ends up as the sum over all
                            // groups plus any value it already held.
                            activity.scannedBytes += fileGroupItem.bytes
                        }
                    }
                }
                activity.getBinding().tvTotalSize.text = FileSizeFormatter.format(3, activity.scannedBytes)
            }
        }
        // This runs after the loop. With no groups, the adapter gets an empty view and the bottom
        // bar is hidden while still taking up its space.
        if (activity.similarFiles.size == 0) {
            EmptyViewHelper.setEmptyView(activity, activity.mAdapter, 17, R.mipmap.ic_img_empty_simming, "没有发现相关内容哦~")
            activity.getBinding().bottomLayout.visibility = View.INVISIBLE
        }
    }
}
