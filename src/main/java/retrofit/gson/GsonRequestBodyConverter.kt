/*
 * Serializes a value into a UTF-8 JSON request body: the type adapter writes through a Gson
 * JsonWriter into an in-memory okio Buffer, and the Buffer's bytes become the body.
 */
package retrofit.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class GsonRequestBodyConverter<T> : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the writer flushes buffered characters into the Buffer; reading it before
        // closing could miss the tail of the JSON.
        jsonWriter.close()
        return RequestBody.create(mediaType, buffer.readByteString())
    }


    val gson: Gson
    val typeAdapter: TypeAdapter<T>
    val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
    val charset = Charset.forName("UTF-8")


    constructor(gson: Gson, typeAdapter: TypeAdapter<T>) {
        this.gson = gson
        this.typeAdapter = typeAdapter
    }
}
