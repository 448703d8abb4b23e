package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * A child-view click of a BaseQuickAdapter row. Its implementers name the handler
 * onItemChildClick, onItemAction or onFileItemToggled; each name hands on to the next, so the one
 * an implementer overrides receives the click.
 */
interface ItemActionHandler : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemAction(adapter, view, position)

    fun onItemAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onFileItemToggled(adapter, view, position)

    fun onFileItemToggled(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
}
