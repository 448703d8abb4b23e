/*
 * Wraps text so that a single span covers all of it, from the first character to the last.
 */
package textutil

import android.text.SpannableString
import android.text.Spanned

fun buildSpan(text: CharSequence, span: Any): CharSequence =
    SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
