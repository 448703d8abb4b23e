package manager

import android.app.Activity
import android.content.Intent

/** Opens the result page with its title, tips, result text, animation and the feature's name. */
object ResultPageHelper {
    fun start(activity: Activity, title: String, tips: String, result: String, lottieName: String, featureName: String) {
        // By name: the result page compiles only once the click dispatchers it builds do.
        activity.startActivity(
            Intent().setClassName(activity, "com.jallenia.clear.ui.activity.ResultActivity")
                .putExtra("resultTitle", title)
                .putExtra("resultTips", tips)
                .putExtra("resultResult", result)
                .putExtra("resultLottieName", lottieName)
                .putExtra("resultDisableName", featureName)
        )
    }
}
