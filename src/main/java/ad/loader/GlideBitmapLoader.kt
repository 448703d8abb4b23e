package ad.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Glide 实现 [ImageLoader]
 */
internal class GlideBitmapLoader : ImageLoader {

    override suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        // A null or empty url returns null without starting a Glide request.
        if (url.isNullOrEmpty()) return null

        // Suspends until BitmapTarget resumes the continuation with the bitmap or with null.
        return suspendCoroutine { continuation ->
            //@text 将加载结果适配到协程
            val target = BitmapTarget(continuation)
            val loader = Glide.with(context)
                .k()
                .load(url)

            loader.into(target, null, loader, i1.d.a)
        }
    }

    override fun showBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        // A null bitmap leaves the ImageView unchanged.
        if (bitmap == null) return

        val requestManager = Glide.with(imageView)
        // With isGif the bitmap is requested as a GifDrawable; otherwise it loads as a plain
        // Drawable.
        if (isGif) {
            //@text 支持 GIF 播放
            val gifRequest = requestManager.`as`(GifDrawable::class.java)
                .apply(RequestManager.l)
                .load(bitmap)

            gifRequest.apply(e1.h().g(o0.l_2.b)).h()
                .j().into(imageView)
        } else {
            val drawableRequest = requestManager.`as`(Drawable::class.java)
                .load(bitmap)
            drawableRequest.apply(e1.h().g(o0.l_2.b)).h()
                .j().into(imageView)
        }
    }

    //@text Glide 加载结果适配到协程的简单 Target
    private class BitmapTarget(
        private val continuation: Continuation<Bitmap?>,
    ) : f1.c<Bitmap>() {
        //@text 协程只能恢复一次，之后的清除回调忽略
        private var resumed = false

        override fun c(
            resource: Bitmap,
            transition: g1.d<in Bitmap>?,
        ) {
            // Resuming a suspendCoroutine continuation twice throws IllegalStateException, so only
            // the first of c or f resumes it.
            if (resumed) return
            resumed = true
            continuation.resume(resource)
        }

        override fun f(placeholder: Drawable?) {
            if (resumed) return
            resumed = true
            // Resuming with null lets loadBitmap return null instead of staying suspended.
            continuation.resume(null)
        }
    }
}
