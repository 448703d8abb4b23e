/*
 * A link span that opens its URL on tap, drawn in the given colour and not underlined.
 */
package span

import android.text.TextPaint
import android.text.style.URLSpan

open class UrlSpan(url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
