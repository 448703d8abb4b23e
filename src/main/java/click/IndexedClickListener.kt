package click

import android.view.View
import com.jallenia.clear.ui.activity.FreeApkClearActivity

/** A click picked by its index: 4 is FreeApkClearActivity's back button. */
class IndexedClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            4 -> (target as FreeApkClearActivity).finish()
        }
    }
}
