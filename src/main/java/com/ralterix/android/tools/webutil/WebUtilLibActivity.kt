/*
 * Shows one web page inside the app. The "type" extra picks the title and the "url" extra picks
 * the page, and both are set by the companion's startActivity. The back control goes to
 * FileSelectClickListener kind 5, and onBackClick is the static body that ends the screen.
 */
package com.ralterix.android.tools.webutil

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.FileSelectClickListener

/** The tool library's web pages (type 1 气温查询, 4 空气质量): shows the page named by the "url" extra. */
class WebUtilLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_web_util_lib

    override fun initView() {
        // Back clicks go through the shared listener, whose kind 5 branch leads to this class's
        // onBackClick.
        findViewById<View>(R.id.must_back_any).setOnClickListener(FileSelectClickListener(this, 5))
        // Any type other than 4, including a missing one (0), gets the temperature title.
        findViewById<TextView>(R.id.must_title_tv).text = if (intent.getIntExtra("type", 0) == 4) "空气质量" else "气温查询"
        val webView = findViewById<WebView>(R.id.must_web_view)
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        // A null url loads nothing, so the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun initDataObserver() {
    }

    companion object {
        fun startActivity(context: Context, type: Int, url: String?) {
            context.startActivity(Intent(context, WebUtilLibActivity::class.java).putExtra("type", type).putExtra("url", url))
        }

        fun onBackClick(activity: WebUtilLibActivity, view: View) {
            activity.finish()
        }
    }
}
