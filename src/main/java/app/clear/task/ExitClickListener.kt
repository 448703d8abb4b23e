package app.clear.task

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.cssg.greenclean.R
import model.ClearItem

/**
 * Closes the dialog it is given; or, kind 0, a WeChat deep-clean category row: once the row is
 * scanned, a tap selects or unselects its category, as the quick clean's rows do.
 */
class ExitClickListener private constructor(
    private val kind: Int,
    private val dialog: Dialog?,
    private val entry: Map.Entry<String, ClearItem>?,
) : View.OnClickListener {
    constructor(dialog: Dialog) : this(-1, dialog, null)
    constructor(kind: Int, activity: Any, entry: Map.Entry<String, ClearItem>) : this(kind, null, entry)

    override fun onClick(v: View?) {
        val item = entry?.value
        if (kind != 0 || item == null) {
            dialog?.dismiss()
            return
        }
        if (item.pending != 0) return
        item.selected = if (item.selected == 1) 0 else 1
        item.itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(
            if (item.selected == 1) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        )
    }
}
