package app.clear.task

import androidx.activity.ComponentActivity
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * Kind 0 finishes a ResultActivity and returns Unit. Any other kind returns the activity's default
 * view-model creation extras.
 */
class ActivityFinishOrExtras(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        if (kind != 0) {
            val defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras()
            return defaultViewModelCreationExtras
        } else {
            (activity as ResultActivity).finish()
            return Unit
        }
    }
}
