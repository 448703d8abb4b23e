package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import app.clear.task.ActionRunnable
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.didichuxing.doraemonkit.util.LogUtils
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

/**
 * 奖励对话框按钮与大文件条目的点击监听，kind 决定具体行为。
 */
class MixedClickListener(private val kind: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    /**
     * Fixes kind 3 and stores the runnable as target and the dialog as extra, the order kind 3
     * casts them; the runnable must also be a () -> Unit.
     */
    constructor(dialog: Dialog, runnable: ActionRunnable) : this(3, runnable, dialog)
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                RewardDialogUtils.rewardCloseClick(target as () -> Unit, extra as Dialog, v)
            }
            3 -> {
                val dialog = extra as Dialog
                val continueBack = target as () -> Unit
                dialog.dismiss()
                continueBack.invoke()
            }
            1 -> {
                RewardDialogUtils.rewardOkClick(target as () -> Unit, extra as Dialog, v)
            }
            0 -> {
                CommonUtil.dialogBackClick(target as () -> Unit, extra as Dialog, v)
            }
            else -> {
                val video = target as BigFileBean
                val adapter = extra as BigFileAdapter
                // Flips the selection, copies it to the view, then notifies the adapter's listener
                // if one is set.
                video.selected = !video.selected
                v.isSelected = video.selected
                adapter.listener?.onItemClicked(video)
                LogUtils.d("-------------")
            }
        }
    }
}
