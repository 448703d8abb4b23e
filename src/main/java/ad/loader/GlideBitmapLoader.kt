/*
 * Loads image URLs into Bitmaps for coroutine callers and shows Bitmaps in ImageViews through
 * Glide. loadBitmap suspends until its BitmapTarget receives Glide's ready, failed or cleared
 * callback, then resumes with the bitmap or null. The target's resumed flag lets only the first of
 * these callbacks resume the coroutine. showBitmap hands an existing bitmap back to Glide with
 * disk caching off.
 */
package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Glide 实现 [ImageLoader]
 */
internal class GlideBitmapLoader : ImageLoader {

    override suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        // A null or empty URL returns null at once, without starting a Glide request or
        // suspending.
        if (url.isNullOrEmpty()) return null

        // Each BitmapTarget callback resumes the continuation, with null on failure or clear, so
        // the caller does not stay suspended after any of those outcomes.
        return suspendCoroutine { continuation ->
            //@text 将加载结果适配到协程
            val target = BitmapTarget(continuation)
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(target)
        }
    }

    override fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        // A null bitmap leaves the ImageView untouched.
        if (bitmap == null) return

        val requestManager = Glide.with(imageView)
        // A decoded bitmap holds a single frame, so in both cases it loads as a plain
        // Drawable.
        if (isGif) {
            //@text 支持 GIF 播放
            val gifRequest = requestManager.`as`(Drawable::class.java)
                .load(bitmap)

            // Disk caching is off in both branches, so the bitmap is shown without being written
            // to Glide's disk cache.
            gifRequest.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView)
        } else {
            val drawableRequest = requestManager.`as`(Drawable::class.java)
                .load(bitmap)
            drawableRequest.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView)
        }
    }

    //@text Glide 加载结果适配到协程的简单 Target
    private class BitmapTarget(
        private val continuation: Continuation<Bitmap?>,
    ) : CustomTarget<Bitmap>() {
        //@text 协程只能恢复一次，之后的清除回调忽略
        private var resumed = false

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // Resuming a suspendCoroutine continuation twice throws IllegalStateException, so only
            // the first of onResourceReady or onLoadCleared resumes it.
            if (resumed) return
            resumed = true
            continuation.resume(resource)
        }

        /**
         * A failed load resumes with null, so callers of loadBitmap see failure as a null result.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (resumed) return
            resumed = true
            continuation.resume(null)
        }

        /**
         * A clear that arrives before any result also resumes with null. After a result has
         * arrived, the flag turns this call into a no-op.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            if (resumed) return
            resumed = true
            continuation.resume(null)
        }
    }
}
