/*
 * Shows image files as thumbnails. Glide loads each file's path with the img_empty placeholder,
 * and every row's selection marker is hidden.
 */
package com.jallenia.clear.adapter

import util.CloseableUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean

/**
 * AlbumAdapter passes either an album's own image list or a four-item copy of its first entries.
 */
class AlbumPictureAdapter(dataList: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_image, dataList) {

    init {
        val placeHolder = RequestOptions().transform(RoundedCorners(50))
            .placeholder(R.mipmap.img_empty)
        // 构建后未被使用
        val thumbnailOptions: RequestOptions = placeHolder.override(
                CloseableUtils.dpToPixels(70, App.globalContext),
                CloseableUtils.dpToPixels(70, App.globalContext))
            .dontAnimate()
            .dontTransform()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

	override fun convert(holder: BaseViewHolder, item: FileBean) {
        val iv_image = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        // The request carries only the placeholder, so Glide sizes the image to the view's own
        // bounds.
        Glide.with(iv_image).load(item.path).placeholder(R.mipmap.img_empty).into(iv_image)
        // Hidden on every bind, so these previews never show a selected state.
        holder.setVisible(R.id.iv_select,false)
    }
}
