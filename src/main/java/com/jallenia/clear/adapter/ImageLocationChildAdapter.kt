/*
 * Shows the pictures of one location group as a grid of thumbnails, each with a select toggle, and
 * is created by the parent group adapter for one group row. A bind either resets the row when the
 * path is empty, or loads the thumbnail with this adapter's request options and attaches a select
 * listener and a row click listener that both hold this adapter and the item. The parent sets the
 * listener field, and position records the parent row.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationModel
import com.ralterix.android.tools.conversion.DispatchClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import clicklistener.SelectClickListener

/**
 * 位置下的图片列表
 */
class ImageLocationChildAdapter(position: Int, list: ArrayList<CommonLocationModel>?) :
    BaseQuickAdapter<CommonLocationModel, BaseViewHolder>(R.layout.item_all_file_image, list) {
    /**
     * Parent row's layout position when this adapter was created. It is not updated if that row
     * moves later.
     */
    val position: kotlin.Int = position
    /**
     * Built once per adapter: placeholder image, no animation, no transformation, center crop, and
     * disk caching of both original and transformed data (DiskCacheStrategy.ALL).
     */
    val requestOptions: RequestOptions
    var listener: ((android.view.View) -> Unit)? = null

    init {
        this.requestOptions =
            RequestOptions().placeholder(R.mipmap.img_empty).dontAnimate().dontTransform().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
        val imgPicture = holder.itemView.findViewById<ImageView>(R.id.iv_file)
        val path: kotlin.String = item.path
        // An empty path resets the row: any pending image load is cleared, the selection state is
        // unset and no click listeners remain on it.
        if (path.length == 0) {
            Glide.with(imgPicture).clear(imgPicture)
            imgPicture.setImageResource(R.mipmap.img_empty)
            holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = false
            holder.getView<ImageView>(R.id.iv_select).setOnClickListener(null)
            holder.itemView.setOnClickListener(null)
            return
        }
        val requestManager = Glide.with(imgPicture)
        // applyDefaultRequestOptions changes the defaults of the RequestManager that Glide.with
        // returns for this view's host. The options therefore also apply to later loads through
        // that manager, not only to this one.
        requestManager.applyDefaultRequestOptions(this.requestOptions)
        requestManager.load(path).into(imgPicture)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected =
            item.selected
        holder.getView<ImageView>(R.id.iv_select)
            .setOnClickListener(SelectClickListener(item, this, holder))
        holder.itemView.setOnClickListener(DispatchClickListener(6, this, item))
    }

    interface PictureClickListener {
        fun onPictureClick(p1: kotlin.Int, p2: kotlin.Int)
    }
}
