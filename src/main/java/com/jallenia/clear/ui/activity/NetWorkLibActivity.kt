/*
 * Runs a network check screen. startCheck writes the connection kind into the state label, hides
 * the result rows, the restart button and that label, shows the content area and starts all three
 * spinners, then launches netWorkLibData in the lifecycle scope. The first two spinners turn
 * through a local RotateAnimation, and the third is handed to DelayedTask posted on its view. Both
 * onCreate and the restart button go through startCheck, so a repeated check replaces the running
 * job instead of adding a second one.
 */
package com.jallenia.clear.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.clear.task.netWorkLibData
import app.ui.util.DelayedTask
import com.cssg.greenclean.R
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.loan.LoanClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Network check: three spinning steps turn into their results one by one; restart runs it again. */
class NetWorkLibActivity : AppCompatActivity() {
    /**
     * The running check, held so that a restart can cancel it before launching a new one.
     */
    private var check: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_work_lib)
        findViewById<View>(R.id.must_back_any).setOnClickListener(LoanClickListener(this, 2))
        findViewById<View>(R.id.must_restart_any).setOnClickListener { startCheck() }
        startCheck()
    }

    private fun startCheck() {
        // Any code other than the three matched ones gives the no-network text.
        val state = when (WifiUtils.getNetWorkType(this)) {
            1 -> "当前网络：WiFi"
            0 -> "当前网络：移动数据"
            9 -> "当前网络：以太网"
            else -> "当前无网络"
        }
        findViewById<TextView>(R.id.must_net_state_any).text = state
        for (id in listOf(R.id.must_result_any, R.id.must_result2_any, R.id.must_result3_any, R.id.must_restart_any, R.id.must_net_state_any)) {
            findViewById<View>(id).visibility = View.GONE
        }
        findViewById<View>(R.id.must_content_any).visibility = View.VISIBLE
        for (id in listOf(R.id.must_rotation_any, R.id.must_rotation2_any, R.id.must_rotation3_any)) {
            val view = findViewById<View>(id)
            view.visibility = View.VISIBLE
            // The third spinner turns through the tool library's task, once it is laid out.
            if (id == R.id.must_rotation3_any) {
                view.post(DelayedTask(2, view, this))
            } else {
                // Spins the view about its own centre (pivot 0.5, 0.5 relative to itself), one
                // full turn per 500 ms, repeating without end.
                view.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 500
                    repeatCount = Animation.INFINITE
                })
            }
        }
        // On the first call check is null and nothing is cancelled. On a restart tap during a
        // check, the old job is cancelled, so only the new one runs.
        check?.cancel()
        check = lifecycleScope.launch { netWorkLibData(this@NetWorkLibActivity) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, NetWorkLibActivity::class.java))
    }
}
