package util

import com.google.gson.Gson

/** The app's one Gson instance. */
object AppGson {
    private val gson = Gson()

    fun get(): Gson = gson
}
