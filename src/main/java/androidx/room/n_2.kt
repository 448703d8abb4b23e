package androidx.room

import android.os.HandlerThread
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.BatteryCoolingActivity

// 按类型分发执行的 Runnable
class n_2(
    @JvmField val a: Int,
    @JvmField val b: Any
) : Runnable {
    override fun run() {
        // Any a outside 0 to 3 treats b as the cooling activity.
        when (a) {
            // Stops the thread's looper; messages still queued on it are dropped.
            2 -> (b as HandlerThread).quit()
            else -> {
                val activity = b as BatteryCoolingActivity
                activity.getBinding().ivBattery.cancelAnimation()
                activity.getBinding().ivBattery.setImageResource(R.mipmap.icon_battery_finish)
                // Shape changes are skipped when getShapeBuilder is null; c on the builder
                // runs last, after the text and colour are set.
                activity.getBinding().tvStatus.shapeBuilder?.b =
                    android.graphics.Color.parseColor("#FFFFFFFF")
                activity.getBinding().tvStatus.text = "降温已完成"
                activity.getBinding().tvStatus.setTextColor(android.graphics.Color.parseColor("#FF2367FF"))
                activity.getBinding().tvStatus.shapeBuilder?.c(activity.getBinding().tvStatus)
            }
        }
    }
}
