/*
 * Shows a non-cancelable full-screen dialog that plays Lottie animations and cycles text through a
 * list of items, then closes itself and calls back. Callers set content through setContent or its
 * two aliases, and timing through show, before the view is created. onViewCreated posts every step
 * to one main-thread Handler, and onDestroyView removes whatever is still pending.
 */
package com.jallenia.clear.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.cssg.greenclean.R
import model.AppItem

/**
 * The full-screen scan animation: [title] over the primary animation while the files are walked
 * (2 s, 4 s with is4s, one more second with extraWait), then the secondary animation, with the
 * completion text when notificationDepth is set, for one second; then it closes and runs the end
 * callback.
 */
class AnimationViewDialog(private val host: AppCompatActivity? = null) : DialogFragment() {
    private var lottiePrimary = ""
    private var lottieSecondary = ""
    private var completionText = ""
    /**
     * Any element type: an AppItem shows its path, anything else its toString, and a null element
     * reads as "null".
     */
    private var files: List<Any?> = emptyList()
    private var title = ""
    private var extraWait = false
    private var is4s = false
    private var notificationDepth = false
    /**
     * Runs once after the dismissal, but never runs if the view is destroyed before that post
     * fires, because onDestroyView drops it.
     */
    private var onEnd: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setContent(lottiePrimary: String, lottieSecondary: String, completionText: String, files: List<Any?>) {
        this.lottiePrimary = lottiePrimary
        this.lottieSecondary = lottieSecondary
        this.completionText = completionText
        this.files = files
    }

    fun setLottieData(lottiePrimary: String, lottieSecondary: String, completionText: String, files: List<Any?>) =
        setContent(lottiePrimary, lottieSecondary, completionText, files)

    fun setAnimations(lottiePrimary: String, lottieSecondary: String, completionText: String, files: List<Any?>) =
        setContent(lottiePrimary, lottieSecondary, completionText, files)

    /**
     * Replaces only the item list; the animation names and completion text stay as set.
     */
    fun setItems(items: List<Any?>) {
        files = items
    }

    fun show(
        manager: FragmentManager, tag: String, extraWait: Boolean, title: String, is4s: Boolean,
        notificationDepth: Boolean, onEnd: () -> Unit
    ) {
        this.extraWait = extraWait
        this.title = title
        this.is4s = is4s
        this.notificationDepth = notificationDepth
        this.onEnd = onEnd
        // The fields must be set before this call, since onViewCreated reads them once when the
        // view is built.
        show(manager, tag)
    }

    fun showDialog(
        manager: FragmentManager, tag: String, extraWait: Boolean, title: String, is4s: Boolean,
        notificationDepth: Boolean, onEnd: () -> Unit
    ) = show(manager, tag, extraWait, title, is4s, notificationDepth, onEnd)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        // Not cancelable, so back presses and outside taps do not close it; only the final post
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_animation_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie_animation)
        val tvContent = view.findViewById<TextView>(R.id.tv_animation_content)
        view.findViewById<TextView>(R.id.tv_animation_title).text = title
        play(lottie, lottiePrimary)
        // For example, is4s with extraWait gives 4000 + 1000 = 5000 ms, so the secondary animation
        // starts at 5000 ms and the dialog closes at 6000 ms.
        val scanTime = (if (is4s) 4000L else 2000L) + (if (extraWait) 1000L else 0L)
        // Item i shows at scanTime * i / size, with the product taken first in Long so the spacing
        // stays even; 2000 ms over 4 items gives 0, 500, 1000 and 1500. An empty list posts
        // nothing, so there is no division by zero.
        files.forEachIndexed { i, file ->
            handler.postDelayed({ tvContent.text = if (file is AppItem) file.path else file.toString() }, scanTime * i / files.size)
        }
        handler.postDelayed({
            play(lottie, lottieSecondary)
            tvContent.text = if (notificationDepth) completionText else ""
        }, scanTime)
        handler.postDelayed({
            // Allowing state loss keeps the dismissal from throwing if the activity has already
            // saved its state.
            dismissAllowingStateLoss()
            onEnd?.invoke()
        }, scanTime + 1000L)
    }

    private fun play(lottie: LottieAnimationView, name: String) {
        // An empty name leaves the current animation in place, e.g. the primary remains when no
        // secondary is given.
        if (name.isEmpty()) return
        lottie.setAnimation(name)
        lottie.playAnimation()
    }

    override fun onDestroyView() {
        // Clears every pending post so none runs against views that are gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
