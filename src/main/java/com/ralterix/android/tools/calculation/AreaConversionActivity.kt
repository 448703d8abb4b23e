/*
 * Converts a typed square-metre value into five area units as the user types, through convertInto.
 * startActivity launches the screen through startConverter with the layout, ad-type and dark-text
 * extras.
 */
package com.ralterix.android.tools.calculation

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.click.SwitchClickListener
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** Area converter: square metres into the other area units. */
class AreaConversionActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_area_conversion

    override fun initView() {
        findViewById<View>(R.id.must_back_any).setOnClickListener(SwitchClickListener(2, this))
        // Each factor is the unit's size in square metres, so typing 10000 shows 0.01 平方千米 and 1
        // 公顷.
        findViewById<EditText>(R.id.must_input_et).convertInto(
            findViewById<TextView>(R.id.must_result_tv),
            listOf("平方米" to 1.0, "平方千米" to 1_000_000.0, "公顷" to 10_000.0, "亩" to 666.6667, "平方英尺" to 0.09290304)
        )
    }

    override fun initDataObserver() {
    }

    companion object {
        fun startActivity(context: Context, layoutResID: Int, adType: Int, darkID: Boolean) =
            context.startConverter(AreaConversionActivity::class.java, layoutResID, adType, darkID)

        fun handleClick(activity: AreaConversionActivity, view: View) {
            // Only the back view's id finishes the activity; any other view is ignored.
            if (view.id == R.id.must_back_any) activity.finish()
        }
    }
}
