package app.beltafen

import android.view.View
import android.widget.TextView
import app.clear.task.DialogDismissClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.dialog.QQClearDialog

/**
 * Binds the deep-clean pages' clear confirmation (R.layout.dialog_affirm_clear): its text names the
 * [count] of picked files, 取消 dismisses the dialog, 确定 dismisses it and runs [clearAction].
 * kind names the page (3 voice, 4 documents); both get the same dialog.
 */
class DialogCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val count: Int,
    private val clearAction: () -> Unit
) : (View, QQClearDialog) -> Unit {
    override fun invoke(view: View, dialog: QQClearDialog) {
        view.findViewById<TextView>(R.id.tv_content).text = "确定要清理选中的${count}个文件吗？"
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(DialogDismissClickListener(dialog, 0))
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            clearAction()
        }
    }
}
