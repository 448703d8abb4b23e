package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cssg.greenclean.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.io.File

/** Who is on my Wi-Fi: the devices the phone's neighbour (ARP) table knows on the local network. */
class ScanningInternetLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_scanning_internet

    override fun initView() {
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
        val devices = neighbours(arpTable)
        findViewById<TextView>(R.id.tv_count).text = if (scanFailed) "扫描失败" else "发现${devices.size}台设备"
        findViewById<TextView>(R.id.tv_devices).text = devices.joinToString("\n") { "${it.first}  ${it.second}" }
    }

    private var scanFailed = false

    /** IP and hardware address of each complete entry (flags 0x2) of an ARP table. */
    private fun neighbours(table: File): List<Pair<String, String>> = try {
        table.readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
            .filter { it.size >= 4 && it[2] == "0x2" && it[3] != "00:00:00:00:00:00" }
            .map { it[0] to it[3] }
    } catch (e: Exception) {
        scanFailed = true
        emptyList()
    }

    override fun initDataObserver() {
    }

    companion object {
        /** The kernel's neighbour table. */
        internal var arpTable = File("/proc/net/arp")

        @JvmStatic
        fun startActivity(context: Context, layoutId: Int) {
            context.startActivity(Intent(context, ScanningInternetLibActivity::class.java).putExtra("layoutResID", layoutId))
        }
    }
}
