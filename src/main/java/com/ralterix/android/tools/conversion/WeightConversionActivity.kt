/*
 * Converts a typed kilogram value into five weight units as the user types, through convertInto
 * imported from the calculation package. The back view's clicks go to ActivityClickListener,
 * constructed with this activity and 0. startActivity launches the screen through startConverter.
 */
package com.ralterix.android.tools.conversion

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calculation.convertInto
import com.ralterix.android.tools.calculation.startConverter

/** Weight converter: kilograms into the other weight units. */
class WeightConversionActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_weight_conversion

    override fun initView() {
        findViewById<View>(R.id.must_back_any).setOnClickListener(ActivityClickListener(this, 0))
        // Each factor is the unit's size in kilograms, so typing 1 shows 1 千克, 1000 克 and 2 斤.
        findViewById<EditText>(R.id.must_input_et).convertInto(
            findViewById<TextView>(R.id.must_result_tv),
            listOf("千克" to 1.0, "克" to 0.001, "斤" to 0.5, "磅" to 0.45359237, "盎司" to 0.028349523125)
        )
    }

    override fun initDataObserver() {
    }

    companion object {
        fun startActivity(context: Context, layoutResID: Int, adType: Int, darkID: Boolean) =
            context.startConverter(WeightConversionActivity::class.java, layoutResID, adType, darkID)

        fun onViewClick(activity: WeightConversionActivity, view: View) {
            // Only the back view's id finishes the activity; any other view is ignored.
            if (view.id == R.id.must_back_any) activity.finish()
        }
    }
}
