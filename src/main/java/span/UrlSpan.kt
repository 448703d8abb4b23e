package span

import android.text.TextPaint
import android.text.style.URLSpan

/** A link to url in the given colour, without underline; a tap opens the url. */
open class UrlSpan(url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
