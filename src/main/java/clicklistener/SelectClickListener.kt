package clicklistener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageNewActivity

/** A photo's pick mark: flips whether the photo is picked, redraws its row and counts it in the leak screen's labels. */
class SelectClickListener(
    private val item: CommonLocationModel,
    private val adapter: BaseQuickAdapter<*, *>,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        item.selected = !item.selected
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        (adapter.context as? LocationImageNewActivity)?.run {
            selectedCount += if (item.selected) 1 else -1
            binding.tvDelete.text = "删除(${selectedCount})"
            binding.tvErase.text = "擦除位置(${selectedCount})"
        }
    }
}
