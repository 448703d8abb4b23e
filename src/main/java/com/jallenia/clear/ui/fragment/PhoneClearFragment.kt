package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.view.View
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.ralterix.android.tools.calendar.PopupClickListener

/** Home page 0: junk clean. Its button needs all-files access, then opens the junk list. */
class PhoneClearFragment : PhoneCardFragment(
    "垃圾清理", "发现大量垃圾文件", "立即清理", 1, 10002, "清理已完成", listOf("清理垃圾文件", "释放手机空间")
) {
    private val actionListener by lazy { PopupClickListener(this, 5) }

    override fun onAction(view: View) = actionListener.onClick(view)

    fun startScan() {
        startActivity(Intent(requireContext(), TrashClearActivity::class.java))
    }

    /** Runs the scan once all-files access is granted. */
    class ScanCallback(private val fragment: PhoneClearFragment) : () -> Unit {
        override fun invoke() = fragment.startScan()
    }
}
