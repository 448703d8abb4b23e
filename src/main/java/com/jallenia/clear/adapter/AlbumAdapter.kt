/*
 * Binds album rows with a Glide-loaded cover, the album name, an image count such as "12个", a
 * formatted total size and a nested four-column grid of preview images. Each preview grid is a
 * fresh AlbumPictureAdapter built from the album's FileBean list.
 */
package com.jallenia.clear.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.model.AlbumModel
import format.FileSizeFormatter

class AlbumAdapter(dataList: MutableList<AlbumModel>, type: Int?) :
    BaseQuickAdapter<AlbumModel, BaseViewHolder>(R.layout.item_album, dataList) {

    override fun convert(holder: BaseViewHolder, item: AlbumModel) {
        val ivIcon = holder.itemView.findViewById<ImageFilterView>(R.id.iv_icon)
        Glide.with(ivIcon).load(item.path).into(ivIcon)
        holder.setText(R.id.tv_name,item.name)
        val images = item.images
        holder.setText(R.id.tv_size,images.size.toString()+"个")
        holder.setText(R.id.tv_album_size, FileSizeFormatter.format(2,item.size) )
        val rcv = holder.itemView.findViewById<RecyclerView>(R.id.rcv)
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // recycled holder's inner list had.
        rcv.layoutManager = GridLayoutManager(holder.itemView.context,4 )
        // An album of 7 images gets a copy holding indices 0–3; one of 4 or fewer passes its own
        // list, so at most one row of four shows.
        if(images.size >= 5){
            val images2 = ArrayList<FileBean>()
            images2.add(images[0])
            images2.add(images[1])
            images2.add(images[2])
            images2.add(images[3])
            rcv.adapter = AlbumPictureAdapter(images2)
        }else{
            rcv.adapter = AlbumPictureAdapter(images)
        }
    }
}
