/*
 * Builds the progress and completion messages for FreeApkClearActivity and passes them, with the
 * title and a Lottie animation file, to ResultDialogHelper.
 */
package app.clear.task

import com.jallenia.clear.ui.activity.FreeApkClearActivity
import app.beltafen.ResultDialogHelper
import app.beltafen.FileSizeFormatter
import kotlin.jvm.internal.Ref

class FreeApkClearProgressAction(
    private val activity: FreeApkClearActivity,
    private val sizeRef: Ref.LongRef,

    ) : () -> Unit {

    override fun invoke() {
        val title = "安装包专清"
        // Both messages read sizeRef at invoke time, so they show whatever freed size the shared
        // LongRef holds when this runs.
        val onProgress = "清理中... \n释放了${FileSizeFormatter.format(2, sizeRef.element)}的空间"
        val onComplete = "清理完成 \n释放了${FileSizeFormatter.format(2, sizeRef.element)}的空间"

        ResultDialogHelper.show(
            activity,
            headerCenterTitle = title,
            onProgress = onProgress,
            onComplete = onComplete,
            onProgressAnim = "lottie_optimize.json",
            title,
        )
    }
}
