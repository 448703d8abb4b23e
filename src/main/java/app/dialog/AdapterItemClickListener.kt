package app.dialog

import android.app.Dialog
import android.view.View
import app.beltafen.FileDeleter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.adapter.DepthVoiceAdapter
import model.FileItem

/**
 * For type 0, context is a Dialog. Any other type means a FileItem with a DepthVoiceAdapter. (Type 1,
 * BRVAH's own BaseBinderAdapter click relay through its shrunk internals, is left out.)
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

            else -> FileDeleter.delete((extra as DepthVoiceAdapter).context, (context as FileItem).path)
        }
    }

}
