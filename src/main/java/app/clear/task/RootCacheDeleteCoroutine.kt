/*
 * Adds freedBytes to deletedSize and shows the total minus that sum; with 500 total, 100 deleted
 * and 50 freed, it shows 350.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.RootCleanActivity

/** 累加已删除的缓存大小，并显示剩余的缓存大小。 */
fun rootCacheDeleteCoroutine(activity: RootCleanActivity, freedBytes: Long) {
    activity.deletedSize += freedBytes
    activity.showCacheSize(activity.getTotalCacheSize() - activity.deletedSize)
}
