/*
 * Rates network latency for games or video. The TestSpeedEnum passed as the "type" extra sets the
 * title and the wording of the verdict. Pressing start shows a pending text and asks
 * WifiUtils.getDelayedNet for four probes to the host stored under "speed_test_ping_host". The
 * callback then maps the delay to one of three ratings, or to a no-network message.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import util.SettingsStore

/**
 * Game / video speed test: the round trip to the speed-test host ("speed_test_ping_host"), rated
 * for games or video.
 */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_test_speed

    override fun initView() {
        // startActivity always puts "type"; if it is missing, the cast to a non-null TestSpeedEnum
        // throws and the screen fails to open.
        val type = intent.getSerializableExtra("type") as TestSpeedEnum
        findViewById<TextView>(R.id.tv_title).text = type.title
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            val result = findViewById<TextView>(R.id.tv_result)
            result.text = "测速中…"
            WifiUtils.getDelayedNet(SettingsStore.get("speed_test_ping_host", "www.baidu.com") as String, 4) { delay ->
                result.text = when {
                    // Only a negative delay means failure; zero still counts as a real
                    // measurement.
                    delay < 0 -> "网络不可用"
                    // Both bounds are inclusive. For example, 50 ms rates as smooth, 120 ms as
                    // fair and 151 ms as laggy.
                    delay <= 50 -> "延迟 ${delay}ms，${if (type == TestSpeedEnum.GAME) "游戏" else "视频"}流畅"
                    delay <= 150 -> "延迟 ${delay}ms，${if (type == TestSpeedEnum.GAME) "游戏" else "视频"}一般"
                    else -> "延迟 ${delay}ms，${if (type == TestSpeedEnum.GAME) "游戏" else "视频"}卡顿"
                }
            }
        }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, type: TestSpeedEnum, layoutId: Int? = null) {
            // The enum goes in as a Serializable, which is how initView reads it back.
            val intent = Intent(context, TestSpeedLibActivity::class.java).putExtra("type", type)
            // The layout id is only added when one is given; @JvmOverloads gives Java callers a
            // two-argument form that leaves it out.
            if (layoutId != null) intent.putExtra("layoutResID", layoutId)
            context.startActivity(intent)
        }
    }
}
