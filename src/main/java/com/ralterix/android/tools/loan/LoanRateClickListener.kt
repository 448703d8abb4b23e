package com.ralterix.android.tools.loan

import android.app.Dialog
import android.view.View
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.VideoActivity

/**
 * Dispatches a click to the handler selected by [caseIndex].
 */
class LoanRateClickListener(val target: View.OnCreateContextMenuListener, val caseIndex:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // caseIndex must match the runtime type of target, because every branch casts it.
        when(caseIndex){
            2->{
                (target as DestroyFileActivity).onBackPressed()
            }
            3->{
                (target as VideoActivity).finish()
            }
            5->{
                (target as Dialog).dismiss()
            }
        }
    }
}
