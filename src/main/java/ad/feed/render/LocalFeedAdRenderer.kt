/*
 * Shows a feed ad inside a given container. render inflates the ad layout and wires its click and
 * close handlers, then a coroutine loads the bean's two images in parallel on the IO dispatcher.
 * Back on Main, it swaps the layout into the container, shows both bitmaps, adds the bean's
 * template view and reports the impression. Exceptions in that coroutine are only logged and the
 * listener is not told.
 */
package ad.feed.render

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.click.LogUtils
import app.click.Logger
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import com.cssg.greenclean.R
import com.ralterix.android.ad.core.AdCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import v4.TemplateBinder

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LocalFeedAdRenderer(val adContainer: ViewGroup, val activity: Activity) : AdRenderer<Ad, AdCallback> {
	/**
	 * Falls back to the process-wide lifecycle scope when the activity is not a LifecycleOwner;
	 * that scope outlives the activity, so the finishing check after the downloads matters.
	 */
	private val scope: LifecycleCoroutineScope by lazy { (activity as? LifecycleOwner)?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope }
	 override fun render(ad: Ad, listener: AdCallback) {
		val adData = ad as AdData
		val inflate = LayoutInflater.from(activity)
			.inflate(R.layout.fragment_local_feed, null)
		val iv1 = inflate.findViewById<ImageView>(R.id.iv_1)
		val iv2 = inflate.findViewById<ImageView>(R.id.iv_2)
		val layout = inflate.findViewById<FrameLayout>(R.id.layout_template)
		val close = inflate.findViewById<View>(R.id.iv_close)
		inflate.setOnClickListener { listener.onAdClicked(adData) }
		close.setOnClickListener { ClearAdAction(this, listener, adData).invoke() }
		val bean = adData.bean
		scope.launch(Dispatchers.Main) {
			// Both images are downloaded in parallel before the ad is shown
			val async = async(Dispatchers.IO) { AdCore.imageLoader().loadBitmap(activity, bean.topUrl) }
			val async2 = async(Dispatchers.IO) { AdCore.imageLoader().loadBitmap(activity, bean.url) }
			try {
				LogUtils.debug("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
				val sc: kotlin.collections.List<Bitmap?> = awaitAll(async, async2)
				LogUtils.debug("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
				if (activity.isFinishing || activity.isDestroyed) return@launch
				adContainer.visibility = View.VISIBLE
				adContainer.removeAllViews()
				(inflate.parent as? ViewGroup)?.removeView(inflate)
				adContainer.addView(inflate)
				// The GIF flag is true only for a URL ending in .gif; a null URL counts as not a
				// GIF.
				AdCore.imageLoader().showBitmap(sc.getOrNull(0), iv1, bean.topUrl?.endsWith(".gif") ?: false)
				AdCore.imageLoader().showBitmap(sc.getOrNull(1), iv2, bean.url?.endsWith(".gif") ?: false)
				val layoutRes = bean.layoutRes
				layout.addView(
					TemplateBinder().run {
						inflate(LayoutInflater.from(activity), layoutRes)
							.also {
								bind(activity, bean)
							}
					}
				)
				// Reported 350 ms after attaching so the container has been laid out and its width
				// and height are real; skipped if the activity is destroyed by then.
				adContainer.postDelayed({ if (!activity.isDestroyed) listener.onAdShow(adData, adContainer.width, adContainer.height) }, 350)
			}
			catch (th: Exception) {
				Logger.tag("CJAdSdk.AdLoad.Feed")
				Logger.d(th)
			}
		}
	}
}
