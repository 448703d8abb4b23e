package com.jallenia.clear.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.cssg.greenclean.R

/**
 * Dialog that shows one layout and lets its caller bind the views: [itemBinding] gets the inflated
 * view and the dialog, or a subclass overrides [bindView]. The layout id may also come from the
 * arguments under "ID_LAYOUT_SAVE_KEY". When [adLoader] is set, it gets the layout's
 * R.id.dialog_layout_ad container to load an ad into.
 */
open class QQClearDialog(
    private val layoutId: Int = 0,
    private val itemBinding: ((View, QQClearDialog) -> Unit)? = null
) : DialogFragment() {
    var adLoader: ((FrameLayout) -> Unit)? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    val isShown: Boolean
        get() = isShowing

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(arguments?.getInt("ID_LAYOUT_SAVE_KEY", layoutId) ?: layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        view.findViewById<FrameLayout>(R.id.dialog_layout_ad)?.let { adLoader?.invoke(it) }
    }

    open fun bindView(viewLayout: View) {
        itemBinding?.invoke(viewLayout, this)
    }
}
