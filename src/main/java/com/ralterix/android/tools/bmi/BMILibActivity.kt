/*
 * Computes body mass index when the calculate button is tapped. Height in centimetres and weight
 * are read from two fields, and the result view shows either a prompt or the BMI to one decimal
 * place with its band. The back icon's clicks go to DispatchClickListener, constructed with 1 and
 * this activity.
 */
package com.ralterix.android.tools.bmi

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.click.DispatchClickListener
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** BMI calculator: weight (kg) over height (m) squared, with its band. */
class BMILibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_bmi

    override fun initView() {
        findViewById<TextView>(R.id.iv_back).setOnClickListener(DispatchClickListener(1, this))
        findViewById<TextView>(R.id.tv_calculate).setOnClickListener {
            val height = findViewById<EditText>(R.id.et_height).text.toString().toFloatOrNull()
            val weight = findViewById<EditText>(R.id.et_weight).text.toString().toFloatOrNull()
            // Blank, non-numeric, zero or negative input shows the prompt instead of a result.
            findViewById<TextView>(R.id.tv_result).text = if (height == null || weight == null || height <= 0f || weight <= 0f) {
                "请输入身高和体重"
            } else {
                // Height is entered in centimetres: 170 cm and 65 kg give 65 / 1.7 / 1.7 ≈ 22.5.
                val bmi = weight / (height / 100f) / (height / 100f)
                // Bands are checked from low to high, so each upper bound is exclusive: exactly
                // 24.0 falls in 偏胖.
                val band = when {
                    bmi < 18.5f -> "偏瘦"
                    bmi < 24f -> "正常"
                    bmi < 28f -> "偏胖"
                    else -> "肥胖"
                }
                // String.format uses the default locale, so the decimal separator can vary between
                // locales.
                String.format("BMI %.1f，%s", bmi, band)
            }
        }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int) {
            // BaseLibActivity prefers the layoutResID extra, so the layout passed here replaces
            // activity_bmi.
            context.startActivity(Intent(context, BMILibActivity::class.java).putExtra("layoutResID", layoutId))
        }

        fun handleClick(activity: BMILibActivity, view: View) {
            // Only the back icon's id finishes the activity; any other view is ignored.
            if (view.id == R.id.iv_back) activity.finish()
        }
    }
}
