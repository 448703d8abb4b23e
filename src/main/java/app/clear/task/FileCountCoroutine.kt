/*
 * Runs the image scan inside a child async coroutine and suspends until it finishes.
 * FileCountCoroutine wraps the same call as a suspend block that takes the scope, and it ignores
 * its continuation argument.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.DestroyFileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 在当前作用域中异步扫描图片并等待扫描完成。 */
suspend fun CoroutineScope.fileCountCoroutine(activity: DestroyFileActivity) {
    val job1 = async {
        imageScanCoroutine(activity)
    }
    job1.await()
}

/** fileCountCoroutine as a coroutine block, the form that launch takes. */
class FileCountCoroutine(
    private val activity: DestroyFileActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.fileCountCoroutine(activity)
}
