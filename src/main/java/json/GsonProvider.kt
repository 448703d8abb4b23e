/*
 * Keeps one Gson instance for the package and serialises values to JSON with it.
 */
package json

import com.google.gson.Gson

object GsonProvider {
    private val gson = Gson()

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)
}
