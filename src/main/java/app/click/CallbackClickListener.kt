/*
 * Maps an integer action code to one fixed operation on a target that is cast to a TextView or to
 * a specific activity: forwarding a click, finishing or backing out of a screen, or opening
 * QQClearDepthActivity. Each listener holds one target and one code, so a single class serves many
 * buttons, and the code chosen at construction decides which cast runs on every click.
 */
package app.click

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.StartFlowFunc2Activity

/**
 * Code 0 needs a TextView and codes 1 to 6 need the activity named in their branch. Any other
 * value is treated as StartFlowFunc2Activity. A mismatched pair throws ClassCastException on
 * click.
 */
class CallbackClickListener(@JvmField val target: KeyEvent.Callback, @JvmField val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // performClick runs the TextView's own click listener, as if the user had tapped it.
            0 -> (target as TextView).performClick()
            1 -> {
                // com.jallenia.clear.ui.activity.BigFileClearActivity
                (target as BigFileClearActivity).finish()
            }
            2 ->                 // com.jallenia.clear.ui.activity.FeedBackActivity
                (target as FeedBackActivity).finish()
            3 ->                 // com.jallenia.clear.ui.activity.LocationImageListActivity
                (target as LocationImageListActivity).finish()
            4 ->                 // com.jallenia.clear.ui.activity.MainDepthClearActivity
                (target as MainDepthClearActivity).onBackPressed()
            5 -> {
                // com.jallenia.clear.ui.activity.QQClearActivity
                (target as QQClearActivity).run {

                    // The adType extra is the literal four-letter string "null", not a null value,
                    // so the receiver reads a non-null string.
                    startActivity(
                        Intent(
                            this,
                            QQClearDepthActivity::class.java
                        ).apply { putExtra("adType", "null") }
                    )
                }
            }
            6 ->                 // com.jallenia.clear.ui.activity.RepeatFileClearActivity
                (target as RepeatFileClearActivity).finish()
            else ->                 // com.jallenia.clear.ui.activity.StartFlowFunc2Activity
                (target as StartFlowFunc2Activity).onBackPressed()
        }
    }
}
