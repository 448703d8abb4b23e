/*
 * Shows ToolsFragment in a bare FragmentActivity and reads its sections from the children of
 * ll_tools_content, each section's grid being the rcv_tools inside it. The first test checks the
 * section titles, the tile titles and the extras two tiles pass when they start their library
 * screens. The other two tests build the BMI and Chinese conversion screens directly, with the
 * same layoutResID extra, and check their output.
 */
package com.jallenia.clear.ui.fragment

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cssg.greenclean.R
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    // No screen in the app hosts the tab: shown in a plain activity, the host's part
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(): List<RecyclerView> {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = host.findViewById<android.view.ViewGroup>(R.id.ll_tools_content)
        // mapNotNull keeps only children that contain a grid, so grids[0] and grids[1] are the
        // first and second sections that have one, in layout order.
        return (0 until content.childCount).mapNotNull { content.getChildAt(it).findViewById<RecyclerView>(R.id.rcv_tools) }
    }

    /**
     * Reads the grid's laid-out child views, not its adapter, so only tiles that were laid out are
     * counted, in screen order.
     */
    private fun titles(grid: RecyclerView) = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_tool_title).text.toString() }

    @Test
    fun theTwoSectionsListTheirToolsAndATileOpensItsTool() {
        val grids = show()
        // Reads the first three children of the content layout, so a third child must exist;
        // mapNotNull drops any child without a tv_main_tools_title, which leaves two titles.
        assertEquals(listOf("常用工具", "测网工具"), (0 until 3).mapNotNull {
            host.findViewById<android.view.ViewGroup>(R.id.ll_tools_content).getChildAt(it).findViewById<TextView>(R.id.tv_main_tools_title)?.text?.toString()
        })
        assertEquals(listOf("BMI计算器", "邮编查询", "简繁转换"), titles(grids[0]))
        assertEquals(listOf("蹭网检测", "游戏测速", "视频测速", "Ping测试"), titles(grids[1]))

        grids[0].getChildAt(0).performClick()
        val bmi = shadowOf(host).nextStartedActivity
        assertEquals(BMILibActivity::class.java.name, bmi.component!!.className)
        // The tile passes its layout as the layoutResID extra; the tests below build the library
        // activities with that same extra.
        assertEquals(R.layout.activity_bmi, bmi.getIntExtra("layoutResID", 0))
        grids[1].getChildAt(2).performClick()
        val video = shadowOf(host).nextStartedActivity
        assertEquals(TestSpeedLibActivity::class.java.name, video.component!!.className)
        // Tile 2 of the second section is the video speed test, told apart by the TestSpeedEnum
        // passed as the type extra.
        assertEquals(TestSpeedEnum.VIDEO, video.getSerializableExtra("type"))
    }

    @Test
    fun theBmiCalculatorRatesWeightForHeight() {
        val intent = android.content.Intent(host, BMILibActivity::class.java).putExtra("layoutResID", R.layout.activity_bmi)
        val bmi = Robolectric.buildActivity(BMILibActivity::class.java, intent).setup().get()
        // With both fields empty, the result asks for height and weight instead of computing
        // anything.
        bmi.findViewById<TextView>(R.id.tv_calculate).performClick()
        assertEquals("请输入身高和体重", bmi.findViewById<TextView>(R.id.tv_result).text.toString())
        bmi.findViewById<EditText>(R.id.et_height).setText("175")
        bmi.findViewById<EditText>(R.id.et_weight).setText("80")
        // 175 cm and 80 kg give 80 / 1.75² = 80 / 3.0625 ≈ 26.12, shown with one decimal as 26.1
        // and rated in the overweight band.
        bmi.findViewById<TextView>(R.id.tv_calculate).performClick()
        assertEquals("BMI 26.1，偏胖", bmi.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun theConverterTurnsSimplifiedIntoTraditionalAndBack() {
        val intent = android.content.Intent(host, TranslateLibActivity::class.java).putExtra("layoutResID", R.layout.activity_translate)
        val page = Robolectric.buildActivity(TranslateLibActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.et_input).setText("简体中文")
        page.findViewById<TextView>(R.id.tv_to_traditional).performClick()
        assertEquals("簡體中文", page.findViewById<TextView>(R.id.tv_output).text.toString())
        page.findViewById<EditText>(R.id.et_input).setText("網絡")
        // The same input field is reused for the way back, and the output is replaced rather than
        // appended.
        page.findViewById<TextView>(R.id.tv_to_simplified).performClick()
        assertEquals("网络", page.findViewById<TextView>(R.id.tv_output).text.toString())
    }
}
