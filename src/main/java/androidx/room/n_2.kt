package androidx.room

import android.os.HandlerThread
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.BatteryCoolingActivity
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity

// 按类型分发执行的 Runnable
class n_2(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // Any a outside 0 to 3 treats b as the cooling activity.
        when (a) {
            0 -> QueryInterceptorStatement.b(b as QueryInterceptorStatement)
            1 -> DelayMetCommandHandler.a(b as DelayMetCommandHandler)
            // Stops the thread's looper; messages still queued on it are dropped.
            2 -> (b as HandlerThread).quit()
            3 -> RemoveObstaclesActivity.runDelayedTask(b as RemoveObstaclesActivity)
            else -> {
                val activity = b as BatteryCoolingActivity
                activity.getBinding().ivBattery.h()
                activity.getBinding().ivBattery.setImageResource(R.mipmap.icon_battery_finish)
                // Shape changes are skipped when getShapeBuilder returns null; c on the builder
                // runs last, after the text and colour are set.
                activity.getBinding().tvStatus.getShapeBuilder()?.b =
                    android.graphics.Color.parseColor("#FFFFFFFF")
                activity.getBinding().tvStatus.text = "降温已完成"
                activity.getBinding().tvStatus.setTextColor(android.graphics.Color.parseColor("#FF2367FF"))
                activity.getBinding().tvStatus.getShapeBuilder()?.c(activity.getBinding().tvStatus)
            }
        }
    }
}
