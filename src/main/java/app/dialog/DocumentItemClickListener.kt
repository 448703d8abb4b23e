/*
 * The click behaviour is picked by type: 0 dismisses a Dialog and runs an optional callback, and
 * any other value passes a FileBean to the DocumentAdapter's item listener, if one is set.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean

class DocumentItemClickListener(private val type: Int, private val adapter: Any?, private val item: Any?) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0 ->{
                (adapter as Dialog).dismiss()
                (item as (() -> Unit)?)?.invoke()
            }
            else ->{
                (adapter as DocumentAdapter).listener?.onItemClick(item as FileBean)
            }
        }
    }

}
