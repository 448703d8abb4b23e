package app.clear.task

import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.ResultActivity

/**
 * 结果页跳转与后台传感器权限结果处理
 */
class ResultNavigationAction : () -> Unit {

    /**
     * kind selects the branch in invoke(): 0 launches the video clear page. The other kind (a
     * PermissionX background-sensor result, which no line constructs) is left out: it reads
     * InvisibleFragment's private request state.
     */
    private val kind: Int
    private val target: Any
    private val flag: Boolean

    /** kind=0：跳到视频清理页 */
    constructor(activity: ResultActivity) {
        kind = 0
        target = activity
        flag = false
    }

    override fun invoke() {
        when (kind) {
            // For kind 0 the flag is always false, since only the second constructor sets it.
            0 -> (target as ResultActivity).startTargetActivity(MainVideoClearActivity::class.java, flag)
        }
    }
}
