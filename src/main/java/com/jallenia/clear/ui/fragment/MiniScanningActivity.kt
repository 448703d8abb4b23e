/*
 * Shows a timed checklist. start() turns the chosen items into title strings and passes them,
 * together with the app count, as extras. onCreate then ticks off one title every half second and
 * finally prints the total. The coroutine runs in lifecycleScope, so leaving the screen cancels
 * the remaining steps.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cssg.greenclean.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.AppItem

/** A mini-tool scan: its steps are ticked off one by one, then the scan is done. */
class MiniScanningActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mini_scanning)
        // A missing extra gives an empty list, so the finished text appears at once; a missing app
        // count shows 0.
        val steps = intent.getStringArrayListExtra("steps").orEmpty()
        val apps = intent.getIntExtra("apps", 0)
        val list = findViewById<TextView>(R.id.tv_steps)
        val state = findViewById<TextView>(R.id.tv_state)
        lifecycleScope.launch {
            val done = ArrayList<String>()
            for (step in steps) {
                state.text = "正在$step…"
                delay(500)
                done.add("✓ $step")
                // The whole text is rewritten on every step; with three steps it ends as three
                // ticked lines.
                list.text = done.joinToString("\n")
            }
            state.text = "扫描完成，共检查${apps}款应用"
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: AppCompatActivity, apkItems: ArrayList<AppItem>, otherItems: ArrayList<Any>) {
            val steps = otherItems.filterIsInstance<MiniScanItem>().mapTo(ArrayList()) { it.title }
            activity.startActivity(Intent(activity, MiniScanningActivity::class.java).putStringArrayListExtra("steps", steps).putExtra("apps", apkItems.size))
        }
    }
}
