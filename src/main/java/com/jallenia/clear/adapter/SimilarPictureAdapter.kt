package com.jallenia.clear.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clear.task.PictureSimilarRefreshAction
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.SimilarPictureItemModel
import com.jallenia.clear.model.SimilarPictureModel
import com.jallenia.clear.ui.activity.PictureSimilarActivity

/** Day groups of similar photos: the day, a group select and a 4-column grid of its photos. */
class SimilarPictureAdapter(list: ArrayList<SimilarPictureModel>, private val activity: PictureSimilarActivity) :
    BaseQuickAdapter<SimilarPictureModel, BaseViewHolder>(R.layout.item_similar_picture, list) {

    override fun convert(holder: BaseViewHolder, item: SimilarPictureModel) {
        holder.setText(R.id.tv_time, item.pictureTime)
        holder.setText(R.id.tv_select, item.isSelectedText)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
        val grid = holder.getView<RecyclerView>(R.id.rcv)
        grid.layoutManager = GridLayoutManager(holder.itemView.context, 4)
        grid.adapter = PhotoAdapter(item)
    }

    /** Picks every photo of the group at [position] (the select-alls) and redraws the group. */
    fun selectGroup(position: Int) = setGroupPicked(position, true)

    /** Unpicks every photo of the group at [position]. */
    fun unselectGroup(position: Int) = setGroupPicked(position, false)

    private fun setGroupPicked(position: Int, picked: Boolean) {
        data[position].items.forEach { it.isSelect = picked }
        notifyItemChanged(position)
    }

    /** A group's photos; a tap flips the photo's selection and the group's when all are picked. */
    private inner class PhotoAdapter(private val group: SimilarPictureModel) :
        BaseQuickAdapter<SimilarPictureItemModel, BaseViewHolder>(R.layout.item_image, group.items) {
        override fun convert(holder: BaseViewHolder, item: SimilarPictureItemModel) {
            val image = holder.getView<ImageView>(R.id.iv_image)
            Glide.with(image).load(item.iconPath).placeholder(R.mipmap.img_empty).into(image)
            holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect
            holder.itemView.setOnClickListener {
                item.isSelect = !item.isSelect
                group.isSelected = group.items.all { it.isSelect }
                PictureSimilarRefreshAction(activity).invoke()
            }
        }
    }
}
