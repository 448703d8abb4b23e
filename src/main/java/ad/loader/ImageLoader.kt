package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Downloads and shows the images of local ads.
 */
interface ImageLoader {
    suspend fun loadBitmap(context: Context, url: String?): Bitmap?
    fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean)
}
