package codec

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object ResponseTextUtils {

    /** An encrypted response body is the Base64 text of its AES (ECB, PKCS5) cipher under the app key. */
    @JvmStatic
    fun parse(text: String, key: String): String? {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    }
}
