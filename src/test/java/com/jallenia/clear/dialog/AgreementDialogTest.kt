/*
 * Shows AgreementDialog in a bare FragmentActivity and checks its texts, the ad container it
 * passes to adLoader, and what its agree, disagree and policy links do. The callbacks and adLoader
 * write into the fields agreed, declined and adContainer, which the assertions read afterwards.
 * dialogGone() looks the fragment up again by the same "agreement" tag to confirm it was
 * dismissed.
 */
package com.jallenia.clear.dialog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ad.loader.loadFeedAd
import com.cssg.greenclean.R
import config.ConfigUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {
    /**
     * Built as a field initialiser, so JUnit's fresh instance per test gives each test its own
     * activity and fragment manager.
     */
    private val hostActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var agreed = false
    private var declined = false
    private var adContainer: FrameLayout? = null

    /** As MainActivity shows it: callbacks to the handler, a feed ad into the dialog's container. */
    private fun show(): View {
        AgreementDialog(hostActivity, false).apply {
            setCallbacks(agreeCallback = { agreed = true }, disagreeCallback = { declined = true })
            adLoader = { container: FrameLayout ->
                adContainer = container
                loadFeedAd(hostActivity, container)
            }
        }.show(hostActivity.supportFragmentManager, "agreement")
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before the fragment and its view can be found.
        shadowOf(Looper.getMainLooper()).idle()
        return (hostActivity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog).requireView()
    }

    private fun dialogGone() = hostActivity.supportFragmentManager.findFragmentByTag("agreement") == null

    @Test
    fun agreeTicksThenGrantsOnceAndCloses() {
        val view = show()
        assertEquals("尊敬的Android用户（）", view.findViewById<TextView>(R.id.tv_users).text.toString())
        // The link line is a Spanned whose two URLSpans must carry the user-agreement URL and then
        // the privacy-policy URL, in that order.
        val links = view.findViewById<TextView>(R.id.but_agreement).text as Spanned
        assertEquals("查看完整版《用户协议》和《隐私协议》", links.toString())
        assertEquals(
            listOf(ConfigUrls.getUserAgreementUrl(), ConfigUrls.getPrivacyPolicyUrl()),
            links.getSpans(0, links.length, URLSpan::class.java).map { it.url }
        )
        // The feed ad gets the dialog's own container; the ad stand-in has no fill
        assertEquals(view.findViewById<View>(R.id.dialog_layout_ad), adContainer)
        assertEquals(0, adContainer!!.childCount)

        // The first click on buAgree only selects the tick. The agree callback is expected within
        // the next 500 ms of looper time, after which the dialog is gone.
        view.findViewById<View>(R.id.buAgree).performClick()
        assertTrue(view.findViewById<View>(R.id.must_check_iv).isSelected)
        assertFalse(agreed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(agreed)
        assertFalse(declined)
        assertTrue(dialogGone())
    }

    @Test
    fun disagreeDeclinesAndCloses() {
        show().findViewById<View>(R.id.tvDisagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(declined)
        assertFalse(agreed)
        assertTrue(dialogGone())
    }

    @Test
    fun eachTitleInTheTipsOpensItsOwnPage() {
        val tips = show().findViewById<TextView>(R.id.tvTips)
        val text = tips.text as Spanned
        // tvTips carries its own titles, worded apart from the link line. Each must be covered by
        // exactly one ClickableSpan that ends where the title ends.
        for ((title, url) in listOf("《用户协议》" to ConfigUrls.getUserAgreementUrl(), "《隐私政策》" to ConfigUrls.getPrivacyPolicyUrl())) {
            val start = text.indexOf(title)
            val span = text.getSpans(start, start + title.length, ClickableSpan::class.java).single()
            assertEquals(start + title.length, text.getSpanEnd(span))
            span.onClick(tips)
            // nextStartedActivity removes the intent it returns, so each loop pass sees only its
            // own click and the final check finds nothing left over.
            val opened = shadowOf(hostActivity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(url), opened.data)
        }
        assertNull(shadowOf(hostActivity).nextStartedActivity)
    }
}
