/*
 * Shows one location group's photos in a four-column grid built in code, and provides a reified
 * startActivity helper that packs pairs into Intent extras. The group arrives as the Serializable
 * urlList extra. EXTRA_TYPE decides whether each cell shows its selection mark, and the mark's
 * state comes from the model's isSelected.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssg.greenclean.R
import com.jallenia.clear.model.CommonLocationModel
import java.io.Serializable

/** Extra: whether the opening list has a selection, so the photos show their picked state. */
const val EXTRA_TYPE = "type"

/** Starts T with the pairs as extras. */
inline fun <reified T : Activity> Activity.startActivity(vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Only Boolean, Int, String and other Serializable values are put; a null value or any other
    // type is left out of the intent.
    for ((key, value) in extras) {
        when (value) {
            is Boolean -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    startActivity(intent)
}

/** The photos of one location group ("urlList"), in a grid. */
class PhotosActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // urlList must hold a LocationBean; otherwise the cast throws.
        val group = intent.getSerializableExtra("urlList") as LocationBean
        val showSelect = intent.getBooleanExtra(EXTRA_TYPE, false)
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 4)
        grid.adapter = object : BaseQuickAdapter<CommonLocationModel, BaseViewHolder>(R.layout.item_all_file_image, group.imagePaths) {
            override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
                val image = holder.getView<ImageView>(R.id.iv_file)
                Glide.with(image).load(item.path).into(image)
                // With showSelect false the mark is hidden, but its selected state is still set
                // from the model.
                holder.getView<ImageView>(R.id.iv_select).isVisible = showSelect
                holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
            }
        }
        setContentView(grid)
    }
}
