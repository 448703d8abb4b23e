/*
 * Shows one of three converter panels, for length, temperature or time, and keeps each field of a
 * panel in step with the field the user is typing in. A static start method puts a type code and a
 * title into the Intent. initView reads them, looks up every EditText, reveals the matching panel
 * and then calls initData, which attaches one TextWatcher to each field. When its own field has
 * focus, a watcher parses the text and writes converted values into the sibling fields, mostly
 * through bigDecimalMath, which multiplies or divides decimal strings and truncates the result.
 * The focus check stops those programmatic writes from setting off the siblings' watchers in turn.
 */
package com.ralterix.android.tools.conversion

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Fills in the hooks that BaseLibActivity declares (getViewModel, getLayoutId, initDataObserver,
 * initView) and uses the plain BaseViewModel as its view-model type. All conversion state lives in
 * the nullable EditText fields below.
 */
class UnitConvertActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Entry points for the three converters. They differ only in the default title and in the type
     * extra, 0, 1 or 2, which initView maps to the length, temperature and time panels.
     */
    companion object {
        /**
         * Key under which adType is stored in the launch Intent.
         */
        private const val AD_TYPE = "ad_type"

        /**
         * Launches the length panel. context goes straight to startActivity with no flags added,
         * so the caller must pass a context that can start an activity without
         * FLAG_ACTIVITY_NEW_TASK, such as an Activity.
         */
        fun startLength(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "长度转换"
        ) {
            // The Intent names this class explicitly, and the extras below are its whole payload.
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                // let runs only for a non-null id, so with the default null the "layoutResID" key
                // is left out of the Intent entirely.
                layoutResID?.let { id -> putExtra("layoutResID", id) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 0 selects the length panel in initView's when block. It is also the value
                // initView falls back to when the extra is absent.
                putExtra("type", 0)
            })
        }

        /**
         * Same as startLength except for the default title and type 1, which reveals the
         * temperature panel.
         */
        fun startTemperature(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "温度转换"
        ) {
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { id -> putExtra("layoutResID", id) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // 1 makes initView show must_temperature_any.
                putExtra("type", 1)
            })
        }

        /**
         * Same as startLength except for the default title and type 2, which reveals the time
         * panel.
         */
        fun startTime(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 0,
            darkID: Boolean = false,
            title: String = "时间转换"
        ) {
            context.startActivity(Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { id -> putExtra("layoutResID", id) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // 2 makes initView show must_time_any. Any other number leaves all three panels as
                // the layout sets them.
                putExtra("type", 2)
            })
        }
    }

    @JvmField
    val MU: String = "multiply"

    /**
     * Mode token that makes bigDecimalMath divide. The division branch then picks its result scale
     * with a measuring pass.
     */
    @JvmField
    val DI: String = "divide"

    //分米
    private var must_dm_et: EditText? = null

    //毫米
    private var must_mm_et: EditText? = null

    //米
    private var must_m_et: EditText? = null

    //千米
    private var must_km_et: EditText? = null

    //厘米
    private var must_cm_et: EditText? = null

    //公里
    private var must_lkm_et: EditText? = null

    //寸
    private var must_c_et: EditText? = null

    //分
    private var must_f_et: EditText? = null

    //厘
    private var must_l_et: EditText? = null

    //摄氏度
    private var must_ssd_et: EditText? = null

    //华氏度
    private var must_hsd_et: EditText? = null

    //开氏度
    private var must_ksd_et: EditText? = null

    //兰氏度
    private var must_lsd_et: EditText? = null

    //列氏度
    private var must_lsds_et: EditText? = null

    //秒
    private var must_time_s_et: EditText? = null

    //分钟
    private var must_time_m_et: EditText? = null

    //小时
    private var must_time_h_et: EditText? = null

    //天
    private var must_time_t_et: EditText? = null

    //周
    private var must_time_z_et: EditText? = null

    //年
    private var must_time_n_et: EditText? = null

    //毫秒
    private var must_time_hm_et: EditText? = null

    //微秒
    private var must_time_wm_et: EditText? = null

    //皮秒
    private var must_time_pm_et: EditText? = null

    /**
     * 大数运算
     * @param opNumberOne String
     * @param opNumberTwo String
     * @param opMode String
     * @return BigDecimal
     */
    fun bigDecimalMath(opNumberOne: String, opNumberTwo: String, opMode: String): BigDecimal {
        // Both strings are parsed with BigDecimal's string constructor, so values are exact and
        // exponent forms such as 1.0E7 are accepted. The numbers are then multiplied or divided
        // according to opMode, and a mode that is neither MU nor DI returns zero. Every branch
        // normalises the result so toString prints plain digits without trailing zeros: "1500"
        // divided by "1000" gives 1.5. Unparseable text makes BigDecimal throw
        // NumberFormatException, which is why each listener calls isValidNumber first.
        return if (opMode == MU) {
            //相乘
            var opResult =
                BigDecimal(opNumberOne).multiply(BigDecimal(opNumberTwo)).setScale(4, RoundingMode.DOWN)
            // The product is cut to four decimals toward zero, so 1 × 3.0E-5 becomes 0.0000. A
            // zero of any scale is replaced by a scale-0 zero so that it prints as 0 and not
            // 0.0000.
            if (opResult.signum() == 0) {
                opResult = BigDecimal(BigInteger.ZERO, 0)
            } else {
                // Stripping can leave a negative scale: 1 × 1000 is 1000.0000, which strips to
                // 1E+3.
                opResult = opResult.stripTrailingZeros()
            }
            // Rebuilding from the plain string turns 1E+3 back into 1000 with scale 0. With at
            // most four decimals left, toString at the call sites then prints no exponent
            // notation.
            BigDecimal(opResult.toPlainString())
        } else if (opMode == DI) {
            // Measuring pass: the quotient at one decimal, truncated, is printed and its length
            // checked. More than seven characters, as with 100000.0 or -10000.0, sends it to the
            // one-decimal UP branch, while 99999.9 is exactly seven and stays on the four-decimal
            // path. A zero divisor would throw ArithmeticException here; every divisor passed in
            // this class is a nonzero constant.
            if (BigDecimal(opNumberOne).divide(BigDecimal(opNumberTwo), 1, RoundingMode.DOWN)
                    .toString().length > 7
            ) {
                //相除
                var opResult = BigDecimal(opNumberOne).divide(
                    BigDecimal(opNumberTwo), 1, RoundingMode.UP
                )
                // Large quotients are rounded away from zero at one decimal. For example, 1000001
                // / 3 is 333333.6 on the measuring pass and 333333.7 here. Like the other two
                // branches, this one rebuilds the stripped value from its plain string.
                if (opResult.signum() == 0) {
                    opResult = BigDecimal(BigInteger.ZERO, 0)
                } else {
                    opResult = opResult.stripTrailingZeros()
                }
                // For example, 31536000 / 60 is 525600.0. That strips to 5.256E+5 and comes back
                // from the plain string as 525600.
                BigDecimal(opResult.toPlainString())
            } else {
                // Quotients short enough for this branch keep up to four decimals, truncated
                // toward zero. 90 / 3600 is 0.0250, shown as 0.025, and 1 / 1000000 is 0.0000,
                // shown as 0.
                var opResult =
                    BigDecimal(opNumberOne).divide(BigDecimal(opNumberTwo), 4, RoundingMode.DOWN)
                if (opResult.signum() == 0) {
                    opResult = BigDecimal(BigInteger.ZERO, 0)
                } else {
                    opResult = opResult.stripTrailingZeros()
                }
                BigDecimal(opResult.toPlainString())
            }
        } else {
            // Fallback for an unknown mode. The double 0.00 is exactly zero, so the result prints
            // as 0.
            BigDecimal(0.00)
        }
    }

    /**
     * Attaches one TextWatcher to every field of all three panels, whichever panel is visible. It
     * must run after initView has looked the fields up, because the safe calls skip any field that
     * is still null. A second call would add a second watcher to each field. Every watcher follows
     * one pattern: do nothing unless its own field has focus, then either fill each sibling with a
     * converted value or set them all to 0 when the text is not a number.
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        //长度转换
        must_mm_et?.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work in these watchers. The other two callbacks exist
            // because the TextWatcher interface requires them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every change to must_mm_et, whether from a keystroke or from a
            // programmatic setText.
            override fun afterTextChanged(s: Editable?) {
                // Focus gate. The setText calls below fire the sibling fields' watchers, and
                // because those fields lack focus their watchers return at once. Without this
                // check each write would convert back, overwrite the field being typed in, and
                // keep the watchers setting one another off.
                if (must_mm_et?.hasFocus() == true || must_mm_et == null) {
                    // Empty text, or text that does not parse, goes to the else branch. A lone
                    // minus sign typed as the first character is one such case, so every sibling
                    // briefly shows 0.
                    if (isValidNumber(s)) {
                        //毫米
                        val mmStr = s.toString()
                        // The typed string goes to BigDecimal unchanged, so its full precision is
                        // kept. For 1500, the quotient 1500 / 1000 measures as 1.5, takes the
                        // four-decimal path and is shown as 1.5.
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = DI
                            ).toString()
                        )
                        // 1500 / 1000000 is 0.0015. Any input below 100 shows 0 here, because only
                        // four truncated decimals are kept.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = DI
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100",
                                opMode = DI
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = DI
                            ).toString()
                        )
                        // Uses the same divisor as must_km_et, so the two fields always show the
                        // same value when this watcher drives them.
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = DI
                            ).toString()
                        )
                        // The last three outputs multiply by 0.03, 0.3 and 3, keeping a fixed
                        // 1:10:100 ratio among them: 1500 gives 45, 450 and 4500.
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.03",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.3",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        // Invalid input sets the siblings to 0 rather than leaving stale results.
                        // The field being edited keeps what was typed.
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_m_et. It multiplies by powers of ten toward the smaller units and divides
        // toward must_km_et and must_lkm_et. For 2.5 the outputs in order are 2500, 0.0025, 25,
        // 250, 0.0025, 75, 750 and 7500.
        must_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_m_et?.hasFocus() == true || must_m_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        // 2.5 × 1000 is 2500.0000 before stripping, and the rebuild in
                        // bigDecimalMath prints it as 2500.
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = MU
                            ).toString()
                        )
                        // Dividing by 1000 and keeping four decimals means inputs below 0.1 show
                        // 0: 0.05 / 1000 is 0.00005, truncated to 0.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = DI
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100",
                                opMode = MU
                            ).toString()
                        )
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = DI
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "30",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "300",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        // As in every watcher here, each 0 written in the else branch also fires a
                        // sibling watcher, which the focus gate stops.
                        must_mm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_km_et. For 0.5 the outputs are 500000, 500, 5000, 50000, 0.5, 15000,
        // 150000 and 1500000.
        must_km_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_km_et?.hasFocus() == true || must_km_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = MU
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10000",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100000",
                                opMode = MU
                            ).toString()
                        )
                        // A factor of 1 still goes through bigDecimalMath and its four-decimal
                        // cut, so 0.123456 arrives here as 0.1234.
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1",
                                opMode = MU
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "30000",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "300000",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_dm_et. For 3 the outputs are 300, 0.3, 0.0003, 30, 0.0003, 9, 90 and 900.
        must_dm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_dm_et?.hasFocus() == true || must_dm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = DI
                            ).toString()
                        )
                        // With a divisor of 10000 and four decimals kept, any input below 1 shows
                        // 0: 0.9 gives 0.00009, truncated to 0.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10000",
                                opMode = DI
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = MU
                            ).toString()
                        )
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10000",
                                opMode = DI
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "30",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "300",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_cm_et. For 10 the outputs are 100, 0.1, 0.0001, 1, 0.0001, 3, 30 and 300.
        must_cm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_cm_et?.hasFocus() == true || must_cm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100",
                                opMode = DI
                            ).toString()
                        )
                        // Inputs below 10 show 0 here: 9 / 100000 is 0.00009, which the
                        // four-decimal cut drops.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100000",
                                opMode = DI
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = DI
                            ).toString()
                        )
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100000",
                                opMode = DI
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.3",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3",
                                opMode = MU
                            ).toString()
                        )
                        // Positional form of the same call used elsewhere: the input, then the
                        // factor, then the mode.
                        must_l_et?.setText(bigDecimalMath(mmStr, "30", MU).toString())
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_km_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_lkm_et. It uses exactly the factors of the must_km_et watcher, with
        // must_km_et as the times-1 target.
        must_lkm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lkm_et?.hasFocus() == true || must_lkm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = MU
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10000",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100000",
                                opMode = MU
                            ).toString()
                        )
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1",
                                opMode = MU
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "30000",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "300000",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_c_et. The factors are fixed decimals rather than powers of ten. For 2,
        // must_mm_et gets 66.66, must_m_et 0.06, must_dm_et 0.6, must_cm_et 6.6, must_f_et 20 and
        // must_l_et 200.
        must_c_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_c_et?.hasFocus() == true || must_c_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "33.33",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.03",
                                opMode = MU
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.3",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.3",
                                opMode = MU
                            ).toString()
                        )
                        // BigDecimal reads 3.0E-5 exactly as 0.000030. For 2 the product 0.00006
                        // truncates to 0, while 4 gives 0.00012, shown as 0.0001.
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.0E-5",
                                opMode = MU
                            ).toString()
                        )
                        // Same factor as must_lkm_et, so the two fields match.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.0E-5",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = MU
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "100",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_f_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_f_et. For 25 the outputs are 83.325, 0.075, 0.75, 7.5, 0 and 0 for the
        // two fields fed by 3.0E-6, 2.5 for must_c_et and 250 for must_l_et.
        must_f_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_f_et?.hasFocus() == true || must_f_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.333",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.003",
                                opMode = MU
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.03",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.3",
                                opMode = MU
                            ).toString()
                        )
                        // 3.0E-6 parses as 0.0000030, so the product reaches the fourth decimal
                        // only from 33.34 upward. 33.34 gives 0.00010002, shown as 0.0001, and
                        // 33.33 gives 0.
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.0E-6",
                                opMode = MU
                            ).toString()
                        )
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.0E-6",
                                opMode = MU
                            ).toString()
                        )
                        // The only division in this watcher. 25 / 10 measures as 2.5 and is
                        // printed as 2.5.
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = DI
                            ).toString()
                        )
                        must_l_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "10",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_c_et?.setText("0")
                        must_l_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_l_et. For 300, the first four outputs are 99.99, 0.09, 0.9 and 9, and
        // must_c_et and must_f_et get 3 and 30.
        must_l_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_l_et?.hasFocus() == true || must_l_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_mm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.3333",
                                opMode = MU
                            ).toString()
                        )
                        must_m_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3.0E-4",
                                opMode = MU
                            ).toString()
                        )
                        must_dm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.003",
                                opMode = MU
                            ).toString()
                        )
                        must_cm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.03",
                                opMode = MU
                            ).toString()
                        )
                        // At 1 / 3000000 per unit, the four-decimal cut shows 0 for any input below 300.
                        must_lkm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3000000",
                                opMode = DI
                            ).toString()
                        )
                        // Same divisor as the must_lkm_et write above, so both fields show the
                        // same value: 300 gives 0.0001.
                        must_km_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3000000",
                                opMode = DI
                            ).toString()
                        )
                        must_c_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.01",
                                opMode = MU
                            ).toString()
                        )
                        must_f_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "0.1",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_mm_et?.setText("0")
                        must_m_et?.setText("0")
                        must_dm_et?.setText("0")
                        must_cm_et?.setText("0")
                        must_lkm_et?.setText("0")
                        must_km_et?.setText("0")
                        must_c_et?.setText("0")
                        must_f_et?.setText("0")
                    }

                }
            }
        })
        //温度转换
        must_ssd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Temperature watcher driven by must_ssd_et. Unlike the length and time panels, the
            // input is parsed to a Double, and the formulas run in double arithmetic before any
            // BigDecimal is built.
            override fun afterTextChanged(s: Editable?) {
                // The same focus gate applies, so writes from the other temperature watchers never
                // reach these formulas.
                if (must_ssd_et?.hasFocus() == true || must_ssd_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString().toDouble()
                        // Each formula takes (x - 1), with the constant adjusted to match. For 25: 24 ×
                        // 1.8 + 33.8 = 77, printed as 77 once trailing zeros are stripped; 0 gives 32.
                        // BigDecimal(Double) takes the double's exact binary value, and UP rounds
                        // any nonzero tail away from zero. A result stored a hair above a
                        // two-decimal value therefore gains one unit in the last place.
                        must_hsd_et?.setText(
                            BigDecimal((mmStr - 1) * 1.8 + 33.8).setScale(
                                2,
                                RoundingMode.UP
                            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                                .toString()
                        )
                        // Rounded up to two decimals with trailing zeros kept. 25 gives 24 + 274.15,
                        // shown as 298.15.
                        must_ksd_et?.setText(
                            BigDecimal((mmStr - 1) + 274.15).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        // The scale here is one decimal with no stripping, so the result always
                        // shows one digit after the point. 25 gives 24 × 1.8 + 493.47, about
                        // 536.67, shown as 536.7.
                        must_lsd_et?.setText(
                            BigDecimal((mmStr - 1) * 1.8 + 493.47).setScale(
                                1,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        // This output goes through bigDecimalMath on the Double's string form, so
                        // 25 arrives as 25.0 and gives 20. Double.toString can print an exponent,
                        // as in 1.0E7, which BigDecimal's string constructor also accepts; that
                        // input gives 8000000.
                        must_lsds_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr.toString(),
                                opNumberTwo = "0.8",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        // Non-numeric input sets the four other temperature fields to 0.
                        must_hsd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_hsd_et. Every output is rounded away from zero at two decimals and not
        // stripped, so trailing zeros such as 298.10 stay visible.
        must_hsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_hsd_et?.hasFocus() == true || must_hsd_et == null) {
                    if (isValidNumber(s)) {
                        // Same double parsing as the must_ssd_et watcher, and no output here
                        // passes through bigDecimalMath.
                        val mmStr = s.toString().toDouble()
                        // The same (x - 1) term as the must_ssd_et listener: 1 gives 0 × 0.56 - 17.22, shown
                        // as -17.22.
                        must_ssd_et?.setText(
                            BigDecimal((mmStr - 1) * 0.56 - 17.22).setScale(
                                2,
                                RoundingMode.UP
                            ).toString()
                        )
                        must_ksd_et?.setText(
                            BigDecimal((mmStr - 1) * 0.56 + 255.92).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        // 1.0f * (mmStr - 1) promotes to Double and leaves the value unchanged, so
                        // this is x - 1 + 460.67. For example, 33 gives about 492.67.
                        must_lsd_et?.setText(
                            BigDecimal(1.0f * (mmStr - 1) + 460.67).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        // RoundingMode.UP rounds away from zero on both sides of it, so a raw
                        // -13.771 becomes -13.78 and 13.771 becomes 13.78.
                        must_lsds_et?.setText(
                            BigDecimal((mmStr - 1) * 0.44 - 13.77).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                    } else {
                        // Invalid input sets the four other temperature fields to 0.
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_ksd_et. Its outputs are stripped as well as rounded, unlike those of the
        // must_hsd_et and must_lsd_et watchers.
        must_ksd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_ksd_et?.hasFocus() == true || must_ksd_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString().toDouble()
                        // This uses the same (x - 1) term as the must_ssd_et listener.
                        // Every output here strips trailing zeros and prints a zero as 0.
                        must_ssd_et?.setText(
                            BigDecimal((mmStr - 1) - 272.15).setScale(
                                2,
                                RoundingMode.UP
                            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                                .toString()
                        )
                        // For 1 the term is 0 × 1.8 + 1.8. The double 1.8 lies just above 1.8, so
                        // UP gives 1.81.
                        must_lsd_et?.setText(
                            BigDecimal((mmStr - 1) * 1.8 + 1.8).setScale(
                                2,
                                RoundingMode.UP
                            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                                .toString()
                        )
                        // UP pushes negative results further from zero: a raw -457.871 would show
                        // as -457.88.
                        must_hsd_et?.setText(
                            BigDecimal((mmStr - 1) * 1.8 - 457.87).setScale(
                                2,
                                RoundingMode.UP
                            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                                .toString()
                        )
                        must_lsds_et?.setText(
                            BigDecimal((mmStr - 1) * 0.8 - 217.72).setScale(
                                2,
                                RoundingMode.UP
                            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                                .toString()
                        )
                    } else {
                        // Invalid input sets the four other temperature fields to 0.
                        must_ssd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_lsd_et. All four outputs keep exactly two decimals.
        must_lsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lsd_et?.hasFocus() == true || must_lsd_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString().toDouble()
                        // Outputs keep two decimals without stripping.
                        must_ssd_et?.setText(
                            BigDecimal((mmStr - 1) * 0.56 - 272.59).setScale(
                                2,
                                RoundingMode.UP
                            ).toString()
                        )
                        // (x - 1) × 0.55 + 0.55 equals x × 0.55 up to double rounding, so 2 gives
                        // about 1.10.
                        must_ksd_et?.setText(
                            BigDecimal((mmStr - 1) * 0.55 + 0.55).setScale(
                                2,
                                RoundingMode.UP
                            ).toString()
                        )
                        // A plain shift: 492 gives 491 - 458.67, about 32.33.
                        must_hsd_et?.setText(
                            BigDecimal((mmStr - 1) - 458.67).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        must_lsds_et?.setText(
                            BigDecimal((mmStr - 1) * 0.44 - 218.07).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                    } else {
                        // Invalid input sets the four other temperature fields to 0.
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsds_et?.setText("0")
                    }

                }
            }
        })
        // Driven by must_lsds_et. The first output is stripped by bigDecimalMath, and the other
        // three are kept at two decimals.
        must_lsds_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (must_lsds_et?.hasFocus() == true || must_lsds_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString().toDouble()
                        // The first output uses bigDecimalMath, so 20 gives 20.0 × 1.25 = 25. The other
                        // three take (x - 1), so 20 gives 19 × 1.25 + 274.4, shown as 298.15 for must_ksd_et.
                        must_ssd_et?.setText(
                            bigDecimalMath(
                                mmStr.toString(),
                                opNumberTwo = "1.25",
                                opMode = MU
                            ).toString()
                        )
                        must_ksd_et?.setText(
                            BigDecimal((mmStr - 1) * 1.25 + 274.4).setScale(
                                2,
                                RoundingMode.UP
                            ).toString()
                        )
                        // For 20 every term is exact in binary: 19 × 2.25 + 34.25 is exactly 77.0,
                        // shown as 77.00.
                        must_hsd_et?.setText(
                            BigDecimal((mmStr - 1) * 2.25 + 34.25).setScale(
                                2,
                                RoundingMode.UP
                            )
                                .toString()
                        )
                        // For 20 this is 42.75 + 493.92, about 536.67.
                        must_lsd_et?.setText(
                            BigDecimal((mmStr - 1) * 2.25 + 493.92).setScale(
                                2,
                                RoundingMode.UP
                            ).toString()
                        )
                    } else {
                        // Invalid input sets the four other temperature fields to 0.
                        must_ssd_et?.setText("0")
                        must_ksd_et?.setText("0")
                        must_hsd_et?.setText("0")
                        must_lsd_et?.setText("0")
                    }

                }
            }
        })
        //时间转换
        must_time_s_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Time watcher driven by must_time_s_et, where every conversion is a fixed factor fed
            // to bigDecimalMath. For 90 the outputs are 1.5, 0.025, 0.001, 0.0001, 0, 90000,
            // 90000000 and 90000000000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_s_et?.hasFocus() == true || must_time_s_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        // Large quotients take the one-decimal branch in bigDecimalMath. 6000000 /
                        // 60 measures as 100000.0, eight characters, and is shown as 100000.
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "60", DI).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "3600", DI).toString()
                        )
                        must_time_t_et?.setText(
                            bigDecimalMath(mmStr, "86400", DI).toString()
                        )
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "604800", DI).toString()
                        )
                        // Whole-second inputs reach the fourth decimal only from 3154 upward: 3154
                        // / 31536000 is just above 0.0001, and 3153 gives 0.
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "31536000", DI).toString()
                        )
                        // A product keeps up to four of the input's decimals, so 1.23456 gives
                        // 1234.56.
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_m_et. For 90 the outputs are 5400, 1.5, 0.0625, 0.0089, 0.0001,
            // 5400000, 5400000000 and 5400000000000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_m_et?.hasFocus() == true || must_time_m_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "60", MU).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "60", DI).toString()
                        )
                        must_time_t_et?.setText(
                            bigDecimalMath(mmStr, "1440", DI).toString()
                        )
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "10080", DI).toString()
                        )
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "525600", DI).toString()
                        )
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "60000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "60000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "60000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_h_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_h_et. For 36 the outputs are 129600, 2160, 1.5, 0.2142, 0.0041,
            // 129600000, 129600000000 and 129600000000000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_h_et?.hasFocus() == true || must_time_h_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "3600", MU).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "60", MU).toString()
                        )
                        must_time_t_et?.setText(bigDecimalMath(mmStr, "24", DI).toString())
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "168", DI).toString()
                        )
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "8760", DI).toString()
                        )
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3600000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3600000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "3600000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_t_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_t_et. For 3 the outputs are 259200, 4320, 72, 0.4285, 0.0082,
            // 259200000, 259200000000 and 259200000000000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_t_et?.hasFocus() == true || must_time_t_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "86400", MU).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "1440", MU).toString()
                        )
                        must_time_h_et?.setText(bigDecimalMath(mmStr, "24", MU).toString())
                        must_time_z_et?.setText(bigDecimalMath(mmStr, "7", DI).toString())
                        must_time_n_et?.setText(bigDecimalMath(mmStr, "365", DI).toString())
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "86400000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "86400000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "86400000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_z_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_z_et. For 1, the first five outputs are 604800, 10080, 168, 7
            // and 0.0191; the last comes from 1 / 52.14 = 0.01917…, truncated.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_z_et?.hasFocus() == true || must_time_z_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "604800", MU).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "10080", MU).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "168", MU).toString()
                        )
                        must_time_t_et?.setText(bigDecimalMath(mmStr, "7", MU).toString())
                        // 52.14 is a decimal factor that this watcher and the must_time_n_et
                        // watcher use in opposite directions. Here 1 gives 0.0191, while 1 in
                        // must_time_n_et puts 52.14 in this field.
                        must_time_n_et?.setText(bigDecimalMath(mmStr, "52.14", DI).toString())
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "604800000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "604800000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "604800000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_n_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_n_et. For 1, the first five outputs are 31536000, 525600, 8760,
            // 365 and 52.14.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_n_et?.hasFocus() == true || must_time_n_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "31536000", MU).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "525600", MU).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "8760", MU).toString()
                        )
                        must_time_t_et?.setText(bigDecimalMath(mmStr, "365", MU).toString())
                        must_time_z_et?.setText(bigDecimalMath(mmStr, "52.14", MU).toString())
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "31536000000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "31536000000000",
                                opMode = MU
                            ).toString()
                        )
                        // This factor is larger than Long.MAX_VALUE. Passed as a string,
                        // BigDecimal still holds it exactly, so 2 gives 63072000000000000000.
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "31536000000000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_hm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_hm_et. For 1500 the outputs are 1.5, 0.025 and 0.0004, then 0
            // for the three longer units, then 1500000 and 1500000000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_hm_et?.hasFocus() == true || must_time_hm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "1000", DI).toString()
                        )
                        must_time_m_et?.setText(bigDecimalMath(mmStr, "60000", DI).toString())
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "3600000", DI).toString()
                        )
                        must_time_t_et?.setText(
                            bigDecimalMath(mmStr, "86400000", DI).toString()
                        )
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "604800000", DI).toString()
                        )
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "31536000000", DI).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = MU
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_wm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_wm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_wm_et. For 2500, must_time_s_et gets 0.0025, the longer units
            // get 0, must_time_hm_et gets 2.5 and must_time_pm_et gets 2500000000.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_wm_et?.hasFocus() == true || must_time_wm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "1000000", DI).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "60000000", DI).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "3600000000", DI).toString()
                        )
                        must_time_t_et?.setText(
                            bigDecimalMath(mmStr, "86400000000", DI).toString()
                        )
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "604800000000", DI).toString()
                        )
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "31536000000000", DI).toString()
                        )
                        // The reverse of the times-1000 factor used in the must_time_hm_et
                        // watcher.
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000",
                                opMode = DI
                            ).toString()
                        )
                        must_time_pm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = MU
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_pm_et?.setText("0")
                    }

                }
            }
        })
        must_time_pm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Driven by must_time_pm_et, where every output is a division. With four decimals
            // kept, must_time_s_et stays 0 until the input reaches 100000000, which gives 0.0001,
            // and 1000 gives 0.001 in must_time_wm_et.
            override fun afterTextChanged(s: Editable?) {
                if (must_time_pm_et?.hasFocus() == true || must_time_pm_et == null) {
                    if (isValidNumber(s)) {
                        val mmStr = s.toString()
                        must_time_s_et?.setText(
                            bigDecimalMath(mmStr, "1000000000000", DI).toString()
                        )
                        must_time_m_et?.setText(
                            bigDecimalMath(mmStr, "60000000000000", DI).toString()
                        )
                        must_time_h_et?.setText(
                            bigDecimalMath(mmStr, "3600000000000000", DI).toString()
                        )
                        must_time_t_et?.setText(
                            bigDecimalMath(mmStr, "86400000000000000", DI).toString()
                        )
                        must_time_z_et?.setText(
                            bigDecimalMath(mmStr, "604800000000000000", DI).toString()
                        )
                        must_time_n_et?.setText(
                            bigDecimalMath(mmStr, "31536000000000000000", DI).toString()
                        )
                        must_time_hm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000000",
                                opMode = DI
                            ).toString()
                        )
                        must_time_wm_et?.setText(
                            bigDecimalMath(
                                opNumberOne = mmStr,
                                opNumberTwo = "1000000",
                                opMode = DI
                            ).toString()
                        )
                    } else {
                        must_time_s_et?.setText("0")
                        must_time_m_et?.setText("0")
                        must_time_h_et?.setText("0")
                        must_time_t_et?.setText("0")
                        must_time_z_et?.setText("0")
                        must_time_n_et?.setText("0")
                        must_time_hm_et?.setText("0")
                        must_time_wm_et?.setText("0")
                    }

                }
            }
        })
    }

    /**
     * 判断是否是数字
     * @param editable Editable?
     * @return Boolean
     */
    private fun isValidNumber(editable: Editable?): Boolean {
        val number = editable?.toString()?.toFloatOrNull()
        if (editable != null && editable.length > 0 && number != null) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the base view-model class itself, matching the BaseViewModel<*> type argument in the
     * class header.
     */
    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * The layout must contain the ids looked up in initView. A missing id leaves its field null,
     * and the safe calls then skip it.
     */
    override fun getLayoutId(): Int = R.layout.activity_unit_convert

    override fun initDataObserver() {

    }

    /**
     * Runs the whole setup in order: status bar, field lookup, panel choice, then initData.
     * initData must stay last because its watchers attach to the fields assigned here.
     */
    override fun initView() {
        // must_top_any is handed to ImmersionBar as the title bar only when the layout has it.
        val topBg = findViewById<View?>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        topBg?.let { immersionBar.titleBar(it) }
        // getDarkFront comes from the base activity. Its result decides whether ImmersionBar uses
        // a dark status-bar font.
        immersionBar.statusBarDarkFont(getDarkFront())
        // init applies the options set on the builder above, so it has to come after them.
        immersionBar.init()

        //长度转换
        must_mm_et = findViewById(R.id.must_mm_et)
        must_m_et = findViewById(R.id.must_m_et)
        must_km_et = findViewById(R.id.must_km_et)
        must_dm_et = findViewById(R.id.must_dm_et)
        must_cm_et = findViewById(R.id.must_cm_et)
        must_lkm_et = findViewById(R.id.must_lkm_et)
        must_c_et = findViewById(R.id.must_c_et)
        must_f_et = findViewById(R.id.must_f_et)
        must_l_et = findViewById(R.id.must_l_et)
        //温度转换
        must_ssd_et = findViewById(R.id.must_ssd_et)
        must_hsd_et = findViewById(R.id.must_hsd_et)
        must_ksd_et = findViewById(R.id.must_ksd_et)
        must_lsd_et = findViewById(R.id.must_lsd_et)
        must_lsds_et = findViewById(R.id.must_lsds_et)
        //时间转换
        must_time_s_et = findViewById(R.id.must_time_s_et)
        must_time_m_et = findViewById(R.id.must_time_m_et)
        must_time_h_et = findViewById(R.id.must_time_h_et)
        must_time_t_et = findViewById(R.id.must_time_t_et)
        must_time_z_et = findViewById(R.id.must_time_z_et)
        must_time_n_et = findViewById(R.id.must_time_n_et)
        must_time_hm_et = findViewById(R.id.must_time_hm_et)
        must_time_wm_et = findViewById(R.id.must_time_wm_et)
        must_time_pm_et = findViewById(R.id.must_time_pm_et)
        // A missing extra reads as 0, so an Intent without a type opens the length panel.
        val type = intent.getIntExtra("type", 0)
        // Null when the extra is absent, which leaves the title text empty.
        val title = intent.getStringExtra("title")
        val backLayout = findViewById<View?>(R.id.must_back_any)
        val titleTv = findViewById<TextView?>(R.id.must_title_tv)
        val lengthAny = findViewById<View?>(R.id.must_length_any)
        val temperatureAny = findViewById<View?>(R.id.must_temperature_any)
        val timeAny = findViewById<View?>(R.id.must_time_any)
        // The back view just finishes the activity.
        backLayout?.setOnClickListener { finish() }
        titleTv?.text = title
        // Only the selected panel is made visible. The others keep the visibility the layout gives
        // them, and values other than 0, 1 and 2 reveal none.
        when (type) {
            0 -> lengthAny?.visibility = View.VISIBLE
            1 -> temperatureAny?.visibility = View.VISIBLE
            2 -> timeAny?.visibility = View.VISIBLE
        }
        // Called after every field has been assigned, so each watcher is registered on a view
        // found in the layout.
        initData()
    }
}
