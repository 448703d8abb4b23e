/*
 * Converts the input field's text between simplified and traditional Chinese with ICU
 * transliterators, one button for each direction. Each tap replaces the output view's text with
 * the converted input. startActivity writes its layout, ad-type and dark-text extras itself.
 */
package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import android.icu.text.Transliterator
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** Simplified ⇄ traditional Chinese conversion (ICU's Hans-Hant transliterator). */
class TranslateLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_translate

    override fun initView() {
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.et_input)
        val output = findViewById<TextView>(R.id.tv_output)
        findViewById<TextView>(R.id.tv_to_traditional).setOnClickListener {
            // android.icu needs API level 24 or higher. The transliterator is looked up on every
            // tap, and empty input yields empty output.
            output.text = Transliterator.getInstance("Hans-Hant").transliterate(input.text.toString())
        }
        findViewById<TextView>(R.id.tv_to_simplified).setOnClickListener {
            // The reverse ID, Hant-Hans, converts traditional to simplified.
            output.text = Transliterator.getInstance("Hant-Hans").transliterate(input.text.toString())
        }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int, adType: Int, darkID: Boolean) {
            // Writes the same extras that startConverter does; the layoutResID extra replaces
            // activity_translate in BaseLibActivity.
            context.startActivity(
                Intent(context, TranslateLibActivity::class.java).putExtra("layoutResID", layoutId)
                    .putExtra("ad_type", adType).putExtra("darkID", darkID)
            )
        }
    }
}
