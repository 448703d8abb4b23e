package config

import com.tencent.mmkv.MMKV

/**
 * The time of the first start, kept in MMKV; 0 until App records it.
 */
object LaunchState {
    var startTime: Long
        get() = MMKV.defaultMMKV().decodeLong("startTime", 0L)
        set(value) {
            MMKV.defaultMMKV().encode("startTime", value)
        }
}
