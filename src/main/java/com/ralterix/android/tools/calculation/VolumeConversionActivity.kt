/*
 * Converts a typed litre value into four volume units as the user types, through convertInto. The
 * back view finishes the activity directly, and startActivity goes through startConverter.
 */
package com.ralterix.android.tools.calculation

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** Volume converter: litres into the other volume units. */
class VolumeConversionActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_volume_conversion

    override fun initView() {
        findViewById<View>(R.id.must_back_any).setOnClickListener { finish() }
        // Each factor is the unit's size in litres, so typing 1 shows 1 升, 1000 毫升 and 0.001 立方米.
        findViewById<EditText>(R.id.must_input_et).convertInto(
            findViewById<TextView>(R.id.must_result_tv),
            listOf("升" to 1.0, "毫升" to 0.001, "立方米" to 1000.0, "加仑" to 3.785411784)
        )
    }

    override fun initDataObserver() {
    }

    companion object {
        /**
         * Writes layoutResID, ad_type and darkID; BaseLibActivity reads layoutResID in place of
         * activity_volume_conversion.
         */
        fun startActivity(context: Context, layoutResID: Int, adType: Int, darkID: Boolean) =
            context.startConverter(VolumeConversionActivity::class.java, layoutResID, adType, darkID)
    }
}
