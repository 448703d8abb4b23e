/*
 * Inflates a layout and, when a feed entry carries a jump URL, makes a click on the inflated view
 * open that URL with ACTION_VIEW. inflate must run before bind, because bind uses the view that
 * inflate stores.
 */
package v4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.ralterix.android.ad.repository.model.FeedBean

class TemplateBinder {
    /**
     * Set only by inflate; reading it before inflate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    fun inflate(inflater: LayoutInflater, layoutRes: Int): View {
        // With a null root the view is returned unattached, and its root layout_ attributes are
        // not applied.
        view = inflater.inflate(layoutRes, null)
        return view
    }

    fun bind(activity: Activity, bean: FeedBean) {
        val url = bean.jumpUrl
        // A null or empty URL sets no listener, so any listener set by an earlier bind on the same
        // view stays in place.
        if (!url.isNullOrEmpty()) {
            view.setOnClickListener { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
    }
}
