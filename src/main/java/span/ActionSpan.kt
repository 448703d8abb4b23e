package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Text in the given colour, without underline, that runs action when tapped. */
class ActionSpan(private val color: Int, private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
