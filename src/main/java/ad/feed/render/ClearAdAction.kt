/*
 * Close handler for a rendered feed ad: clears the renderer's container and calls onAdClosed,
 * skipped only when the container's context is an Activity and the renderer's activity is
 * finishing.
 */
package ad.feed.render

import android.app.Activity
import ad.loader.AdCallback

public class ClearAdAction(private val renderer: LocalFeedAdRenderer, private val listener: AdCallback, private val adData: AdData) : Function0<Unit> {
	  override fun invoke() {
		if (renderer.adContainer.context is Activity) {
			if (!renderer.activity.isFinishing) {
				renderer.adContainer.removeAllViews()
				listener.onAdClosed(adData)
			}
		}
		else {
			renderer.adContainer.removeAllViews()
			listener.onAdClosed(adData)
		}
	}
}
