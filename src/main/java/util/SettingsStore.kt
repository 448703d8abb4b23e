package util

import android.content.Context
import com.google.gson.Gson
import config.AppContextHolder

/**
 * The app's key-value settings, kept in SharedPreferences. get gives the stored value in the type
 * of its default; lists and other objects are stored as JSON text.
 */
object SettingsStore {
    private val prefs get() = AppContextHolder.getContext().getSharedPreferences("settings_store", Context.MODE_PRIVATE)

    fun get(key: String, default: Any): Any {
        val p = prefs
        if (!p.contains(key)) return default
        return when (default) {
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            else -> p.getString(key, default.toString()) ?: default
        }
    }

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        editor.apply()
    }

    fun read(key: String, default: Any): Any = get(key, default)

    fun save(key: String, value: Any?) = put(key, value)

    fun putString(key: String, value: String) = put(key, value)
}
