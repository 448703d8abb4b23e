/*
 * When run, this shows a PopupDialog built from the given view and wires its two buttons. Exit
 * goes to ExitClickListener, and agree goes to ManageStoragePermissionListener, which carries the
 * shared tips-dialog ref and onAgree.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import app.clear.task.ExitClickListener
import com.cssg.greenclean.R
import kotlin.jvm.internal.Ref
import popup.PopupDialog

class PermissionTipsRunnable(
    private val context: Context,
    private val view: View,
    private val showPermissionTipsDialog: Ref.ObjectRef<*>,
    private val onAgree: () -> Any?,
) : Runnable {
    var onDismiss: (() -> Unit)? = null
    override fun run() {
        val dialog = PopupDialog(context)
        dialog.setContentView(view)
        dialog.show()
        // 按钮逻辑
        view.findViewById<View>(R.id.buExit).setOnClickListener(ExitClickListener(dialog))
        // Each run creates a fresh dialog, so the listeners set here replace any left on the same
        // view by an earlier run.
        view.findViewById<View>(R.id.buAgree).setOnClickListener(
            ManageStoragePermissionListener(
                context,
                // Callers hold the dialog in refs of several element types; the ref only carries it.
                @Suppress("UNCHECKED_CAST") (showPermissionTipsDialog as Ref.ObjectRef<Dialog?>),
                dialog,
                onResult = onAgree
            )
        )
    }
}
