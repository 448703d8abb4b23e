/*
 * Queries the media store for JPEG, PNG and GIF image paths and turns each file that exists into a
 * FileBean. It then appends them to the activity's file list and rebuilds the image fragment's
 * data and display lists from that list. The activity's counter and handler are updated row by row
 * during the scan, and the fragment's handler gets message 1 two seconds after the refresh.
 */
package app.clear.task

import android.provider.MediaStore
import android.text.TextUtils
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.DestroyFileActivity
import constants.FileType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** 查询媒体库中的 jpeg/png/gif 图片，汇总后交给图片页面展示。 */
fun imageScanCoroutine(activity: DestroyFileActivity) {
    val mapList = CopyOnWriteArrayList<com.jallenia.clear.bean.FileBean>()
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
    val cursor = activity.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        "mime_type=? or mime_type=? or mime_type=?",
        arrayOf("image/jpeg", "image/png", "image/gif"), ""
    )
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            // Inside a do-while, continue jumps to the moveToNext condition, so skipped rows still
            // advance the cursor.
            do {
                // Every row is counted and reported before the path checks, so fileCount also
                // includes rows that are skipped later.
                activity.fileCount++
                activity.mHandler.sendEmptyMessageDelayed(2, 0L)
                val fileStr = cursor.getString(index) ?: ""
                if (TextUtils.isEmpty(fileStr)) continue
                val file = File(fileStr)
                if (!file.exists() || file.isDirectory) continue
                val bean = com.jallenia.clear.bean.FileBean(0)
                bean.name = file.name
                bean.path = file.absolutePath
                bean.size = file.length()
                bean.updateType(FileType.image)
                bean.modifyTime = file.lastModified()
                bean.refreshDisplayInfo()
                mapList.add(bean)
            } while (cursor.moveToNext())
        }
        cursor.close()
    }
    activity.fileList.addAll(mapList)
    // 用最新数据重置图片页面的两份列表并刷新
    activity.imageFragment.dataList.clear()
    activity.imageFragment.showList.clear()
    // dataList receives the whole fileList, including entries from earlier scans, not just this
    // scan's results.
    activity.imageFragment.dataList.addAll(activity.fileList)
    activity.imageFragment.showList.addAll(activity.imageFragment.dataList)
    activity.imageFragment.updateView()
    activity.imageFragment.handler.sendMessageDelayed(
        activity.imageFragment.handler.obtainMessage(1, 0L),
        2000L
    )
}
