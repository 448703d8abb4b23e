/*
 * Shows one screen of facts about this device when it is created. It sets the title from the
 * "title" extra and sends back-button clicks to ToolClickListener kind 1. It then reads RAM from
 * ActivityManager, storage from a StatFs over the data directory and screen size from the display
 * metrics, and writes all six as labelled lines into a single TextView. The companion's
 * startActivity opens the screen and passes the title and an optional "extra" string.
 */
package com.ralterix.android.tools.device

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.ralterix.android.tools.calendar.ToolClickListener

/** Device details: brand, model, Android version, screen, memory and storage of this phone. */
class DeviceDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_details)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_back).setOnClickListener(ToolClickListener(this, 1))
        // getMemoryInfo fills the object it is given, so the MemoryInfo must exist first; only
        // totalMem, the whole RAM size, is read from it.
        val memory = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // totalBytes of this StatFs is the size of the whole data partition, not the space still
        // free on it.
        val storage = StatFs(Environment.getDataDirectory().path)
        val metrics = resources.displayMetrics
        // Each entry becomes one line; Formatter turns the byte counts into a short size with a
        // unit for the current locale.
        findViewById<TextView>(R.id.tv_device_info).text = listOf(
            "品牌：${Build.BRAND}",
            "型号：${Build.MODEL}",
            "系统版本：Android ${Build.VERSION.RELEASE}",
            "屏幕：${metrics.widthPixels}×${metrics.heightPixels}",
            "运行内存：${Formatter.formatFileSize(this, memory.totalMem)}",
            "存储空间：${Formatter.formatFileSize(this, storage.totalBytes)}"
        ).joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, title: String, extra: String?) {
            context.startActivity(Intent(context, DeviceDetailsActivity::class.java).putExtra("title", title).putExtra("extra", extra))
        }

        @JvmStatic
        fun onBackClick(activity: Activity, view: View) = activity.finish()
    }
}
