package com.ralterix.android.tools.common

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import java.net.InetSocketAddress
import java.net.Socket

/** The network the phone is on, and the round trip to a host. */
object WifiUtils {
    /** ConnectivityManager's type of the connected network (0 mobile, 1 Wi-Fi, 9 Ethernet), -1 offline. */
    @JvmStatic
    fun getNetWorkType(context: Context): Int {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }

    /**
     * Times [count] TCP connections to [host] ("name" or "name:port", port 80 by default) off the
     * main thread and hands their average in ms to [callback] on the main thread; -1 when none
     * connects.
     */
    @JvmStatic
    fun getDelayedNet(host: String, count: Int, callback: (Long) -> Unit) {
        val explicitPort = host.substringAfterLast(':', "").toIntOrNull()
            ?.takeIf { host.count { c -> c == ':' } == 1 || "]:" in host }
        val name = (if (explicitPort != null) host.substringBeforeLast(':') else host).removePrefix("[").removeSuffix("]")
        val port = explicitPort ?: 80
        Thread {
            val times = (1..count).mapNotNull {
                try {
                    val start = System.nanoTime()
                    Socket().use { it.connect(InetSocketAddress(name, port), 2000) }
                    (System.nanoTime() - start) / 1_000_000
                } catch (e: Exception) {
                    null
                }
            }
            val average = if (times.isEmpty()) -1L else times.sum() / times.size
            Handler(Looper.getMainLooper()).post { callback(average) }
        }.start()
    }
}
