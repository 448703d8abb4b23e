package app.clear.task

import android.content.Intent
import com.jallenia.clear.ui.activity.MFSucceedActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.jallenia.clear.ui.fragment.OneClickCleanupKingToolFragment
import com.ralterix.android.ad.activity.LocalRewardActivity
import app.beltafen.ResultDialogHelper

/**
 * kind picks the branch, and target must match it: 0 RubbishCleanActivity, 1
 * OneClickCleanupKingToolFragment, anything else LocalRewardActivity. A mismatch throws
 * ClassCastException.
 */
class ActionRunnable(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as RubbishCleanActivity
                val intent = Intent(activity, MFSucceedActivity::class.java)
                // The success screen opens with status 2, and the clean screen then finishes.
                intent.putExtra("status", 2)
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> {
                val fragment = target as OneClickCleanupKingToolFragment
                ResultDialogHelper.showResult(
                    fragment.requireContext(),
                    "手机杀毒",
                    "扫描完成",
                    "暂无发现可疑文件，您的手机很健康！",
                    "lottie_good.json",
                    "手机杀毒"
                )
            }
            else -> {
                val activity = target as LocalRewardActivity
                // The reward is marked earned before the video resumes.
                activity.localRewardState().isRewarded = true
                activity.videoView.start()
            }
        }
    }
}
