package config

import com.tencent.mmkv.MMKV

/**
 * Reads the app's settings from MMKV; a Boolean default reads a Boolean.
 */
object AppPrefs {
    fun get(key: String, default: Any): Any {
        return if (default is Boolean) MMKV.defaultMMKV().decodeBool(key, default) else default
    }
}
