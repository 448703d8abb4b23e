package com.ralterix.android.tools.calculation

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import java.math.BigDecimal

/**
 * The unit converters' shared part: a value typed in the first unit is shown in every unit of the
 * table, as many units of it as one of the typed unit holds (factor = size in the first unit).
 */
internal fun EditText.convertInto(result: TextView, units: List<Pair<String, Double>>) {
    doAfterTextChanged { text ->
        val value = text.toString().toDoubleOrNull()
        result.text = if (value == null) "" else units.joinToString("\n") { (name, factor) ->
            BigDecimal.valueOf(value / factor).stripTrailingZeros().toPlainString().let { "$it $name" }
        }
    }
}

/** Starts a converter page: its layout, the ad type and dark status-bar text, as the tool library passes them. */
internal fun Context.startConverter(page: Class<*>, layoutResID: Int, adType: Int, darkID: Boolean) {
    startActivity(
        Intent(this, page).putExtra("layoutResID", layoutResID).putExtra("ad_type", adType).putExtra("darkID", darkID)
    )
}
