/*
 * Dispatches a click by integer action code, casting the target to the type each branch expects.
 * Code 2 deletes the selected directories that are empty on disk, counts the successful deletions,
 * switches the screen to its finished layout, loads a feed ad and launches CleanupAction. Code 4
 * puts the cooling screen behind the MANAGE_EXTERNAL_STORAGE check in the same way as
 * DispatchClickListener's flow branches. Any other code toggles select-all across
 * DepthVideoFragment's groups and refreshes its icon and adapter.
 */
package app.click

import ad.loader.AdLoaders
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.PermissionTipsRunnable
import app.event.ClearEvent2
import app.permission.PermissionUtils
import app.util.ToastHelper
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.EmptyFileClearActivity.CleanupAction
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.OpenCoolingAction
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import java.io.File
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Codes 1 and 3 have no branch of their own, so they reach else and need a DepthVideoFragment
 * target.
 */
class IndexedClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as TextView).performClick()
            2 -> {
                // com.jallenia.clear.ui.activity.EmptyFileClearActivity
                (target as EmptyFileClearActivity).run {
                    val listS = dirList
                    // This first pass only decides whether anything is selected. For example,
                    // selections [false, true, false] set isSelect on the second item.
                    var isSelect = false
                    for (item in listS) {
                        if (item.isSelected){
                            isSelect = true
                        }
                    }
                    if (!isSelect) {
                        ToastHelper.show("\u8bf7\u9009\u62e9\u9700\u8981\u6e05\u7406\u7684\u5185\u5bb9")
                        // Because run is inline, this return leaves onClick itself, so nothing
                        // below runs and the screen stays unchanged.
                        return
                    }
                    // Delete only the selected directories that are still empty
                    for (item in listS) {
                        if (item.isSelected) {
                            try {
                                val filee = File(item.path);
                                // A selected path is removed only if it is a directory with an
                                // empty listing. Selected files and non-empty directories are left
                                // in place and not counted.
                                if (filee.isDirectory) {
                                    val files = filee.list()
                                    if (files.isEmpty()) {
                                        try {
                                            if (filee.delete()) {
                                                // The counter rises by one only when delete reports
                                                // success, on top of its current value. For example,
                                                // three empty directories with one failed delete add
                                                // 2.
                                                deletedCount++
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The finished layout is shown whether or not any delete succeeded; reaching
                    // here only needs at least one selection.
                    requireBinding().listLayout.visibility = View.GONE
                    requireBinding().clearButton.visibility = View.GONE
                    requireBinding().finishLayout.visibility = View.VISIBLE
                    requireBinding().rootLayout.setBackgroundResource(R.drawable.gradient_empty_file_bg)
                    AdLoaders.loadFeedAd(this, requireBinding().flAd)
                    // launch is the kotlinx.coroutines builder called with the activity as the
                    // implicit CoroutineScope receiver. CleanupAction is the coroutine body and is
                    // built with null as its second argument.
                    launch(block = CleanupAction(this, null))
                }
            }
            4 -> {
                // com.jallenia.clear.ui.activity.StartFlowFunc1Activity
                (target as StartFlowFunc1Activity).run {
                    // Without the permission, the tips dialog carries OpenCoolingAction to
                    // continue later, and the return below skips the event and the launch.
                    if (!PermissionUtils.isGranted(
                            App.GlobalContextHolder.getContext(),
                            "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                    ) {
                        // Show the permission tips dialog; the callback continues the flow
                        val callback = OpenCoolingAction(this)
                        val dialogRef = Ref.ObjectRef<Any?>()
                        val tipsView = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!isFinishing) {
                            runOnUiThread(PermissionTipsRunnable(this, tipsView, dialogRef, callback))
                        }
                        return
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(ClearEvent2(3))
                    startActivity(
                        Intent(this, PowerCoolingAnimationActivity::class.java).apply {
                            putExtra("isFromStartFlow", true)
                        }
                    )
                }
            }
            else -> {
                // com.jallenia.clear.ui.fragment.DepthVideoFragment
                (target as DepthVideoFragment).run {
                    // The fragment-wide flag flips first and is then pushed into every group and
                    // every item. A mixed selection therefore becomes fully selected or fully
                    // cleared; for example, false becomes true and every item becomes selected.
                    isAllSelected = !isAllSelected
                    groups.forEach {
                        it.isSelected = isAllSelected
                        // A group whose items list is null still gets its own flag set, but the
                        // safe call skips its items.
                        it.items?.forEach { fileItem ->
                            fileItem.isSelected = isAllSelected
                            // updateSelection receives each file only after the file's field has
                            // been set to the new state.
                            updateSelection(fileItem, fileItem.isSelected)
                        }
                    }
                    if (isAllSelected){
                        requireBinding().ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                    }else{
                        requireBinding().ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                    }
                    // When adapter is null the refresh is skipped, while the flags and the icon
                    // have already changed.
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
