package app.clear.task

import android.Manifest
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * 结果页跳转与后台传感器权限结果处理
 */
class ResultNavigationAction : () -> Unit {

    /**
     * kind selects the branch in invoke(): 0 launches the video clear page, anything else handles
     * the permission result.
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

    /** kind=1：处理后台传感器权限的申请结果 */
    constructor(flag: Boolean, fragment: InvisibleFragment) {
        kind = 1
        this.flag = flag
        target = fragment
    }

    override fun invoke() {
        when (kind) {
            // For kind 0 the flag is always false, since only the second constructor sets it.
            0 -> (target as ResultActivity).startTargetActivity(MainVideoClearActivity::class.java, flag)
            else -> {
                val fragment = target as InvisibleFragment
                if (flag) {
                    // BODY_SENSORS_BACKGROUND is added to pb.g and removed from pb.h and pb.i
                    // before the task continues.
                    fragment.pb.g.add(Manifest.permission.BODY_SENSORS_BACKGROUND)
                    fragment.pb.h.remove(Manifest.permission.BODY_SENSORS_BACKGROUND)
                    fragment.pb.i.remove(Manifest.permission.BODY_SENSORS_BACKGROUND)
                    fragment.task.a()
                } else {
                    fragment.shouldShowRequestPermissionRationale(Manifest.permission.BODY_SENSORS_BACKGROUND)
                    // 访问 pb，未初始化时抛出异常
                    fragment.pb
                    fragment.task.a()
                }
            }
        }
    }
}
