/*
 * Produces random lowercase alphanumeric strings with SecureRandom and formats SHA-256 digests as
 * hex text.
 */
package ua.ixrorex.mbezpeka.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays

object RandomStringGenerator {

    private const val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"

    /**
     * Each of the size characters is picked uniformly from the 36-character alphabet. A size of 0
     * gives "", and a negative size makes the StringBuilder constructor throw.
     */
    fun getRandomString(sizeOfRandomString: Int): String {
        val random = SecureRandom()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString) sb.append(
            ALLOWED_CHARACTERS[random.nextInt(
                ALLOWED_CHARACTERS.length
            )]
        )
        return sb.toString()
    }

    // SHA-256 digest as a lowercase hex string
    @Throws(NoSuchAlgorithmException::class)
    fun hash(bytes: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-256")
        val hash = md.digest(bytes)
        // Each digest byte is formatted as two unsigned hex digits, so -1 becomes "ff" and the
        // 32-byte digest gives 64 characters.
        return Arrays.stream(hash.indices.toList().toTypedArray())
            .map { i: Int? -> String.format("%02x", hash[i!!]) }
            .reduce(String()) { subtotal, element ->
                "$subtotal$element"
            }
    }
}
