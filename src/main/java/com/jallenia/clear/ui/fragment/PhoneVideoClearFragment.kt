package com.jallenia.clear.ui.fragment

import android.view.View
import com.ralterix.android.tools.widget.generation.ClickDispatchListener

/** Home page 4: its button needs all-files access, then opens the cooling screen. */
class PhoneVideoClearFragment : PhoneCardFragment(
    "手机降温", "手机温度偏高", "立即降温", 5, 10004, "降温已完成", listOf("降低手机温度", "缓解手机发热")
) {
    private val actionListener by lazy { ClickDispatchListener(7, this) }

    override fun onAction(view: View) = actionListener.onClick(view)

    /** Once all-files access is granted, the button's work runs. */
    class TipsDialogCallback(private val fragment: PhoneVideoClearFragment) : () -> Unit {
        override fun invoke() {
            fragment.getDataBinding().btnAction.performClick()
        }
    }
}
