/*
 * Checks that the package's GsonConverterFactory turns plain JSON responses into a data class and
 * writes a data class back out as JSON with a UTF-8 JSON content type.
 */
package retrofit.gson

import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class GsonConverterFactoryTest {
    data class Bean(val name: String, val size: Int)

    private val factory = GsonConverterFactory(Gson())
    /**
     * Retrofit.Builder needs a base URL to build; the test makes no request, so the address is
     * never contacted.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(factory).build()

    @Test
    fun plainJsonPassesTheDecryptionAndRoundTrips() {
        val response = factory.responseBodyConverter(Bean::class.java, emptyArray(), retrofit)
        assertEquals(Bean("cache", 3), response.convert("""{"name":"cache","size":3}""".toResponseBody()))

        @Suppress("UNCHECKED_CAST")
        val request = factory.requestBodyConverter(Bean::class.java, emptyArray(), emptyArray(), retrofit)
            as retrofit2.Converter<Bean, okhttp3.RequestBody>
        val body = request.convert(Bean("apk", 1))!!
        val out = Buffer().also { body.writeTo(it) }
        /**
         * Fields come out in declaration order with no spaces, as Gson writes them by default.
         */
        assertEquals("""{"name":"apk","size":1}""", out.readUtf8())
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
    }
}
