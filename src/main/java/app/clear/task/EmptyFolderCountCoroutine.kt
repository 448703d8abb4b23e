package app.clear.task

import com.jallenia.clear.ui.activity.RootCleanActivity

/** RootCleanActivity: shows the total count minus the received count on the count label. */
class EmptyFolderCountCoroutine(private val activity: RootCleanActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        // A folder count of 10 and p1 of 3 shows "7个".
        activity.getBinding().tvCount.text = (activity.getFolderCount() - p1).toString() + "个"
    }
}
