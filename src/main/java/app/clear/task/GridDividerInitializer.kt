/*
 * Sets up a DefaultDecoration as a grid divider whose spacing is 8 dp, converted to pixels using
 * the screen density.
 */
package app.clear.task

import com.jallenia.clear.view.decoration.DefaultDecoration
import dividers.DividerOrientation
import kotlin.math.roundToInt

object GridDividerInitializer : (DefaultDecoration) -> Unit {
    /**
     * At density 2.75 the size is 8 × 2.75 = 22 px; fractional results are rounded to the nearest
     * whole pixel.
     */
    override fun invoke(divider: DefaultDecoration) {
        // 网格间距值（dp）
        val spacing = 8f
        
        // 获取设备像素密度
        val density = divider.context.resources.displayMetrics.density
        
        // 设置网格分隔线的间距（dp转换为px）
        divider.size = (spacing * density).roundToInt()
        
        // 设置分隔线样式为网格样式
        divider.orientation = DividerOrientation.GRID
    }
}
