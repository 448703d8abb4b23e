/*
 * Retrofit converter factory that asks the shared Gson for a TypeAdapter of each declared type and
 * wraps it. Responses go through GsonResponseBodyConverter, whose fields are assigned after
 * construction, and request bodies go through GsonRequestBodyConverter.
 */
package retrofit.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [Converter.Factory] which uses Gson for converting to and from JSON.
 */
class GsonConverterFactory(gson: Gson) : Converter.Factory() {

    val gson: Gson

    init {
        this.gson = gson
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        val converter = GsonResponseBodyConverter<Any>()
        converter.gson = gson
        converter.typeAdapter = adapter
        return converter
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        // The cast to TypeToken<Any> types the adapter so that it fits
        // GsonRequestBodyConverter<Any>.
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<Any>)
        return GsonRequestBodyConverter(gson, adapter)
    }
}
