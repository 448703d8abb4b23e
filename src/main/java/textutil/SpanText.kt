package textutil

import android.text.SpannableString
import android.text.Spanned

/** text with span over the whole of it. */
fun buildSpan(text: CharSequence, span: Any): CharSequence =
    SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
