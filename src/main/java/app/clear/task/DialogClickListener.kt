/*
 * Handles dialog button clicks by type. Type 0 dismisses a QQClearDialog and opens the depth clear
 * screen, with the adType extra set to the string "null" rather than a null value. Any other type
 * runs a no-argument callback first and dismisses the dialog afterwards, so the callback runs
 * while the dialog is still open.
 */
package app.clear.task

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity

class DialogClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = first as QQClearDialog
                val activity = second as QQClearActivity
                dialog.dismiss()
                val intent = Intent(activity, QQClearDepthActivity::class.java)
                intent.putExtra("adType", "null")
                activity.startActivity(intent)
            }
            else -> {
                val onAllSet = first as () -> Unit
                val dialog = second as Dialog
                onAllSet.invoke()
                dialog.dismiss()
            }
        }
    }
}
