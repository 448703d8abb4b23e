/*
 * A postcode lookup page. Its own code only makes the back button finish the screen. startActivity
 * opens it with the layout id and the ad type as extras, under "layoutResID" and "ad_type".
 */
package com.ralterix.android.tools.widget.zipcode

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

/** Postcode lookup page. */
class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_zip_code

    override fun initView() {
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int, adType: Int) {
            context.startActivity(Intent(context, ZipCodeActivity::class.java).putExtra("layoutResID", layoutId).putExtra("ad_type", adType))
        }
    }
}
