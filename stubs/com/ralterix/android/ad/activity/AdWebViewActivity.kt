// Stand-in for the vendor ad SDK's web page screen of an ad: shows the "url" extra in a WebView.
package com.ralterix.android.ad.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class AdWebViewActivity : Activity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
