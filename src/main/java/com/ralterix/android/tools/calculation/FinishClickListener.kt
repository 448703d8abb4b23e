package com.ralterix.android.tools.calculation

import android.app.Activity
import android.view.View

/**
 * Leaves a screen: 6 the result page's close icon, 7 the trash clean's back icon, 8 the WeChat
 * clean's exit dialog "leave" button. None of these screens keeps a back stack, so leaving is
 * finishing; for 8 it is the default back, past the screen's exit dialog.
 */
class FinishClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6, 7, 8 -> (target as Activity).finish()
        }
    }
}
