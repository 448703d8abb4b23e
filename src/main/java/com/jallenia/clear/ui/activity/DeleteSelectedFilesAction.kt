/*
 * Deletes every checked file in BigFileClearActivity's fileList from disk and drops its bean,
 * using the iterator so removal during the walk is allowed. It then redraws the shared adapter,
 * shows one toast for the whole batch and requests an interstitial.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadInterstitialAd
import android.view.View
import app.beltafen.EmptyViewHelper
import com.cssg.greenclean.R
import java.io.File
import toast.ToastHelper

class DeleteSelectedFilesAction(
    private val activity: BigFileClearActivity
) : () -> Unit {
    override fun invoke() {
        val iterator = activity.fileList.iterator()
        var allDeleted = true
        while (iterator.hasNext()) {
            val file = iterator.next()
            if (file.isChecked) {
                val target = File(file.path)
                // A file that is already gone counts as deleted, so its bean is removed too; a
                // file that still exists after delete marks the batch as failed, while the others
                // stay removed.
                if (target.delete() || !target.exists()) {
                    iterator.remove()
                } else {
                    allDeleted = false
                }
            }
            // Checked after each step, so it fires on the pass that removes the last bean; a list
            // that is empty at entry never enters the loop and shows nothing here.
            if (activity.fileList.size == 0) {
                activity.binding.run {
                    viewBottom.visibility = View.INVISIBLE
                }
                EmptyViewHelper.show(
                    activity, activity.adapter, 17, R.mipmap.ic_img_empty_simming,
                    "没有发现相关内容哦~"
                )
            }
        }

        activity.adapter.notifyDataSetChanged()
        // allDeleted stays true when nothing was checked, so an empty selection still shows the
        // success toast.
        ToastHelper.show(if (allDeleted) "删除成功" else "删除失败")
        loadInterstitialAd(activity)
    }
}
