/*
 * Decodes a Base64 string with default flags and reads the bytes as UTF-8 text.
 */
package ua.ixrorex.mbezpeka.utils

import android.util.Base64

import java.nio.charset.StandardCharsets

object PasswordDecodeHelper {

    fun base64Decode(s: String): String {
        return Base64.decode(s, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
    }
}
