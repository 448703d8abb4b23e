package com.jallenia.clear.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import util.FileSizeFormatter

/** Junk-file rows: the owning app's name (else the file name), the size and the selection mark. */
class TrashDetailAdapter(list: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_trash_detail, list) {

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setText(R.id.tv_name, item.appName.ifEmpty { item.name })
        holder.setText(R.id.tv_size, FileSizeFormatter.format(2, item.size))
        holder.getView<android.view.View>(R.id.iv_select)
            .setBackgroundResource(if (item.selected) R.drawable.shape_select else R.drawable.shape_unselect)
    }
}
