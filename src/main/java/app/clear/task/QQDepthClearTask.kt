/*
 * Collects the files to delete for each item in QQClearDepthActivity that passes the filter, then
 * hands them to DepthClearActivity. The list is built on the IO dispatcher while clearHelper is
 * shown. It is published through the ObservableManager singleton before the activity starts, so it
 * is ready when the new screen reads it.
 */
package app.clear.task

import android.content.Intent
import androidx.documentfile.provider.DocumentFile
import app.model.ClearRange
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileClear
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class QQDepthClearTask(
    val mActivity: QQClearDepthActivity,
    val selectText: String
) {

    suspend fun start(coroutineScope: CoroutineScope) {
        mActivity.clearHelper?.show()
        val delListDeferred = coroutineScope.async(Dispatchers.IO) {
            val removeList = ArrayList<FileClear>()
            for ((t, u) in mActivity.items) {
                if (u.status != 1 && u.size != 0L) {
                    val key = t
                    val list = ArrayList<FileClear>()
                    if (mActivity.sizeCache.containsKey(key)) {
                        mActivity.sizeCache[key]?.apply {
                            // Entries in sizeCache may be File or DocumentFile. Other types, and
                            // files that no longer exist, are dropped.
                            forEach {
                                if (it is File) {
                                    if (it.exists()) {
                                        // Plain files carry a path and type 0, while DocumentFiles
                                        // carry their uri, an empty path and type 1.
                                        list.add(FileClear(null, it.absolutePath, key, 0))
                                    }
                                } else if (it is DocumentFile) {
                                    if (it.exists()) {
                                        list.add(
                                            FileClear(
                                                it.uri, "", key, 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    removeList.addAll(list)
                }
            }
            return@async removeList
        }

        val delList = delListDeferred.await()
        mActivity.clearHelper?.dismiss()

        ObservableManager.instance.clearRange =
            ClearRange(
                delList, 0, FileDeleter.parseNumber(selectText) - 1
            )
        val intent = Intent(mActivity, DepthClearActivity::class.java)
        // minSizeDp serves as the request code, so the result handler must match that same value.
        mActivity.startActivityForResult(intent, mActivity.minSizeDp)
    }

}
