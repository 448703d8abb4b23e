package clicklistener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationModel

/** A photo's pick mark: flips whether the photo is picked and redraws its row. */
class SelectClickListener(
    private val item: CommonLocationModel,
    private val adapter: BaseQuickAdapter<*, *>,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        item.selected = !item.selected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
