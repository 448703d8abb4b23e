/*
 * Binds video-file grid tiles in the same way as the image grid. Glide draws each tile from the
 * video's path using 75dp centre-cropped options. Tapping the selection marker or the row flips
 * item.selected and passes the item to listener, and empty-path rows stay inert. The adapter never
 * refreshes a row itself after a tap.
 */
package com.jallenia.clear.adapter

import util.CloseableUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import java.util.concurrent.CopyOnWriteArrayList

class AllVideoFileAdapter(list: CopyOnWriteArrayList<FileBean>) :
        BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_all_file_video,list) {

    /**
     * Built once per adapter: placeholder, square 75dp override, no animation, centre crop kept
     * after dontTransform, and disk caching of both source and result.
     */
    val thumbnailOptions: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .override(
            CloseableUtils.dpToPx(75, App.globalContext),
            CloseableUtils.dpToPx(75, App.globalContext)
        )
        .dontAnimate()
        .dontTransform()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

	override fun convert(holder: BaseViewHolder, item: FileBean) {
        val ivFile = holder.itemView.findViewById<ImageView>(R.id.iv_file)
        // An empty path shows the placeholder and its own selection state, with no click handlers.
        if (item.path.isEmpty()) {
            // Clearing stops a previous item's load on this recycled view from replacing the
            // placeholder.
            Glide.with(ivFile).clear(ivFile)
            ivFile.setImageResource(R.mipmap.img_empty)
            holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected
            // Both handlers are nulled so taps on an empty row cannot act on an item bound
            // earlier.
            holder.getView<ImageView>(R.id.iv_select).setOnClickListener(null)
            holder.itemView.setOnClickListener(null)
            return
        }
        val path = item.path
        // Applies thumbnailOptions as the default options of the view host's RequestManager before
        // loading the path.
        Glide.with(ivFile).applyDefaultRequestOptions(thumbnailOptions).load(path).into(ivFile)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.selected
        // The flag changes only inside let, so with no listener a marker tap leaves the item
        // untouched.
        holder.getView<ImageView>(R.id.iv_select).setOnClickListener {
            listener?.let {
                item.selected = !item.selected
                it.onItemSelected(item)
            }
        }
        // Unlike the marker, the row tap flips the flag first and reports it only when a listener
        // exists.
        holder.itemView.setOnClickListener {
            item.selected = !item.selected
            listener?.onItemSelected(item)
        }
    }

    /**
     * Read when a tap happens, not when the row is bound.
     */
    var listener: AllVideoFileClickListener? = null

    interface AllVideoFileClickListener{
        /**
         * 选中
         */
        fun onItemSelected(item: FileBean)
    }
}
