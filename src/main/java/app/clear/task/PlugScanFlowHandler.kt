/*
 * Switches CleanAdPlugScanActivity from its scanning layout to its result layout once a scan flow
 * ends. Both parameters are unused, so a failed flow shows the same result as a finished one.
 * Nothing happens if the activity is already finishing.
 */
package app.clear.task

import android.graphics.Color
import android.view.View
import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import kotlinx.coroutines.flow.FlowCollector

class PlugScanFlowHandler(
    private val aty:CleanAdPlugScanActivity
) {
    fun handle(collector: FlowCollector<*>? ,error: Throwable?) {
        if (!aty.isFinishing) {
            aty.getBinding().apply {
                shapeView.apply {
                    shapeBuilder?.p = Color.parseColor("#3668FF")
                    shapeBuilder?.r = Color.parseColor("#88ADFF")
                    // shapeBuilder is optional, and when it is null the shape view is left as it
                    // was.
                    shapeBuilder?.c(shapeView)
                }
                layoutResult.visibility = View.VISIBLE
                scanAnim.pauseAnimation()
                scanAnim.visibility = View.INVISIBLE
                layoutScanning.visibility = View.INVISIBLE
                layoutFinish.visibility = View.VISIBLE
                // The lower bound is at least 10: a progress of 4 gives 10, and a progress of 25
                // gives 25. The shown count comes from randomInt between begin and scanCount.
                val begin = if (aty.progress >= 10) aty.progress else 10
                aty.targetValue =
                    CleanAdPlugScanActivity.randomInt(aty, begin, aty.scanCount)
                tvPlugCount.text = "检查到${aty.targetValue}个恶意广告插件"
                tvPlugStatus.setTextColor(Color.parseColor("#000000"))
                tvPlugStatus.text = "无"
            }
        }
    }
}
