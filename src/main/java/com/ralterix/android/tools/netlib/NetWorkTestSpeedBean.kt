package com.ralterix.android.tools.netlib

/** One speed-test run: network type, round trip (ms), and the download/upload rates (bit/s). */
class NetWorkTestSpeedBean {
    var netType: Int = -1
    var delayed: Long = 0L
    var netDelay: Long
        get() = delayed
        set(value) {
            delayed = value
        }
    val listDownloadingSpeed = ArrayList<Long>()
    val listUploadSpeed = ArrayList<Long>()
    var downloading: Long = 0L
    var upload: Long = 0L
}
