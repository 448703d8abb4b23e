package app.clear.task

import androidx.activity.ComponentActivity
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * Kind 0 finishes a ResultActivity and returns Unit. The other kind (androidx viewModels()'s
 * creation extras) is left out: no line constructs it, and ComponentActivity 1.3 has no such extras.
 */
class ActivityFinishOrExtras(private val activity: ComponentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (activity as ResultActivity).finish()
    }
}
