// Stand-in for JumpingBeans (net.frakbot, not on Maven Central), under the names the app calls
// (Builder.c is the loop duration in ms): appends three dots to a TextView that rise one after
// another, once per loop, until stopJumping() puts the plain text back.
package net.frakbot.jumpingbeans

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import android.widget.TextView

class JumpingBeans private constructor(private val textView: TextView, private val text: CharSequence, loop: Int) {
    private val animator = ValueAnimator.ofInt(0, DOTS).apply {
        duration = loop.toLong()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { show(it.animatedValue as Int) }
    }

    private fun show(raised: Int) {
        val span = SpannableStringBuilder(text).append("...")
        val dot = text.length + raised.coerceAtMost(DOTS - 1)
        span.setSpan(SuperscriptSpan(), dot, dot + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }

    fun stopJumping() {
        animator.cancel()
        textView.text = text
    }

    class Builder(private val textView: TextView) {
        @JvmField var c = 1300
        private var dots = false

        fun appendJumpingDots(): Builder = apply { dots = true }

        fun build(): JumpingBeans = JumpingBeans(textView, textView.text, c).also {
            if (dots) {
                it.show(0)
                it.animator.start()
            }
        }
    }

    private companion object {
        const val DOTS = 3
    }
}
