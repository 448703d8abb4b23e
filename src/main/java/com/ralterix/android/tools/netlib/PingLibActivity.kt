/*
 * Measures the round trip to a host the user types in. initView wires the back button to
 * ToolClickListener kind 2 and the start button to FileSelectClickListener kind 2. startPing
 * checks the input, shows a pending text, then asks WifiUtils.getDelayedNet for four probes and
 * writes the answer from its callback. The companion's onStartPingClick and onBackClick are the
 * static bodies behind those clicks.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.FileSelectClickListener
import com.ralterix.android.tools.calendar.ToolClickListener
import com.ralterix.android.tools.common.WifiUtils

/** Ping test: the average round trip of four connections to the host typed in. */
class PingLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_ping

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ToolClickListener(this, 2))
        findViewById<View>(R.id.tv_start).setOnClickListener(FileSelectClickListener(this, 2))
    }

    fun startPing() {
        val host = findViewById<EditText>(R.id.et_host).text.toString().trim()
        val result = findViewById<TextView>(R.id.tv_result)
        // The input is trimmed first, so a host made only of spaces counts as empty and no ping
        // starts.
        if (host.isEmpty()) {
            result.text = "请输入域名或IP"
            return
        }
        result.text = "测试中…"
        // A negative delay from the callback means no connection was made; any other value is
        // shown in milliseconds.
        WifiUtils.getDelayedNet(host, 4) { delay -> result.text = if (delay < 0) "无法连接" else "平均延迟 ${delay}ms" }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int) {
            context.startActivity(Intent(context, PingLibActivity::class.java).putExtra("layoutResID", layoutId))
        }

        fun onBackClick(activity: PingLibActivity, view: View) = activity.finish()

        fun onStartPingClick(activity: PingLibActivity, view: View) = activity.startPing()
    }
}
