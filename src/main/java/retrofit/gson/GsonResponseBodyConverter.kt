/*
 * Turns a response body into T. The whole body is read as text, replaced by the
 * ResponseTextUtils.parse result under AppConfig.key when that result is non-empty, and then read
 * by the Gson TypeAdapter.
 */
package retrofit.gson

import android.text.TextUtils
import codec.ResponseTextUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import config.AppConfig
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import okhttp3.ResponseBody
import retrofit2.Converter

internal class GsonResponseBodyConverter<T> : Converter<ResponseBody, T> {

    /**
     * Both fields must be set before convert, which casts them to Gson and TypeAdapter<T>.
     */
    var gson: Any? = null
    var typeAdapter: Any? = null


    val hasTypeAdapter: Boolean
        get() = typeAdapter != null


    constructor()

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        var result: String = value.string()
        // Any parse exception is swallowed, so a body that fails to decode is read as the original
        // text.
        try {
            val decryptedText: String? = ResponseTextUtils.parse(result, AppConfig.key)
            if (!TextUtils.isEmpty(decryptedText)) {
                result = decryptedText!!
            }
        } catch (e: Exception) {
        }
        val rawInputStream: Reader = StringReader(result)
        val jsonReader: JsonReader = (gson as Gson).newJsonReader(rawInputStream)
        try {
            return (typeAdapter as TypeAdapter<T>).read(jsonReader)
        } finally {
            value.close()
            jsonReader.close()
        }
    }
}
