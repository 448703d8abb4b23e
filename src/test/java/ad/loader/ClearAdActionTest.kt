/*
 * Checks that the close action for a local feed ad empties the ad's container and passes the ad to
 * onAdClosed. Once the activity is finishing, the same action must leave the container untouched
 * and report nothing.
 */
package ad.loader

import ad.feed.render.AdData
import ad.feed.render.ClearAdAction
import ad.feed.render.LocalFeedAdRenderer
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.ad.repository.model.FeedBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearAdActionTest {
    @Test
    fun closingALocalFeedAdClearsItsContainerUnlessTheActivityIsFinishing() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity)
        val closed = ArrayList<Ad>()
        val listener = object : AdCallback {
            override fun onAdClosed(adData: Ad) {
                closed += adData
            }
        }
        val ad = AdData(FeedBean(null, null, 0, null))
        val close = ClearAdAction(LocalFeedAdRenderer(container, activity), listener, ad)

        container.addView(View(activity))
        close.invoke()
        assertEquals(0, container.childCount)
        assertEquals(listOf<Ad>(ad), closed)

        // A fresh child is added so that the second call has something it could remove.
        container.addView(View(activity))
        activity.finish()
        close.invoke()
        // After finish(), the child stays in the container and no second close is reported.
        assertEquals(1, container.childCount)
        assertEquals(1, closed.size)
    }
}
