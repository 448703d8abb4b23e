/*
 * Opens a tool screen when a row in the tools list is tapped. The row's ToolItem is looked up by
 * position in the ToolsAdapter given to the constructor. Its title string picks which library
 * activity to start, using the fragment's context. Most of these calls also pass a layout resource
 * for that screen.
 */
package app.clean.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cssg.greenclean.R
import com.jallenia.clear.ui.adapter.ToolsAdapter
import com.jallenia.clear.ui.fragment.ToolsFragment
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.netlib.PingLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
import model.ToolItem

class ToolsItemClickListener(private val fragment: ToolsFragment,
                             private val adapter: ToolsAdapter) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Reads from the constructor's adapter, not from the callback argument. A row that is not
        // a ToolItem makes the cast throw ClassCastException.
        val item = this.adapter.data.get(i) as ToolItem
        // Titles must match the literals below exactly. A title with no branch does nothing.
        when(item.title) {
            "游戏测速" -> {
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // game and video speed tests share one activity and differ by TestSpeedEnum value,
                // and only the game branch passes a layout.
                TestSpeedLibActivity.startActivity(fragment.requireContext(), TestSpeedEnum.GAME, R.layout.activity_test_speed)
            }
            "视频测速" -> {
                TestSpeedLibActivity.startActivity(fragment.requireContext(), TestSpeedEnum.VIDEO)
            }
            "蹭网检测" -> {
                ScanningInternetLibActivity.startActivity(fragment.requireContext(), R.layout.activity_scanning_internet)
            }
            "邮编查询" -> {
                ZipCodeActivity.startActivity(fragment.requireContext(), R.layout.activity_zip_code, 1)
            }
            "简繁转换" -> {
                TranslateLibActivity.startActivity(fragment.requireContext(), R.layout.activity_translate, 1, true)
            }
            "Ping测试" -> {
                PingLibActivity.startActivity(fragment.requireContext(), R.layout.activity_ping)
            }
            "BMI计算器" -> {
                BMILibActivity.startActivity(fragment.requireContext(), R.layout.activity_bmi)
            }
        }
    }

}
