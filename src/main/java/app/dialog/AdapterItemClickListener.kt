package app.dialog

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beltafen.FileDeleter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.DepthVoiceAdapter
import model.FileItem

/**
 * For type 0, context is a Dialog. For type 1, it is a BaseViewHolder with a BaseBinderAdapter.
 * Any other type means a FileItem with a DepthVoiceAdapter.
 */
class AdapterItemClickListener private constructor(private val type: Int, private val context: Any?, private val extra: Any?) : View.OnClickListener{

    /**
     * extra is null, so the type 0 callback never runs on this path.
     */
    constructor(dialog: Dialog) : this(0, dialog, null)

    /**
     * The argument order changes here: item becomes context and adapter becomes extra.
     */
    constructor(item: Any?, adapter: BaseQuickAdapter<*, *>, type: Int) : this(type, item, adapter)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (context as Dialog).dismiss()
                (extra as (() -> Unit)?)?.invoke()
            }

            1 -> {
                (context as BaseViewHolder).run {
                    val position = bindingAdapterPosition
                    // NO_POSITION means the holder is unbound or being removed, so the click is
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        val data = (extra as BaseBinderAdapter)
                        // Header rows shift positions. For example, position 3 with one header
                        // gives index 2.
                        val index = position - data.headerLayoutCount
                        data.c(itemViewType)
                        // Only touches the item when the index is inside the data list
                        if (data.data.getOrNull(index) != null) {
                            data.data[index]
                        }
                    }
                }
            }

            else -> FileDeleter.delete((extra as DepthVoiceAdapter).context, (context as FileItem).path)
        }
    }

}
