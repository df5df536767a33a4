/*
 * Hashes UTF-8 text with MD5 and formats the digest as hex.
 */
package com.obvovan.base.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    @JvmStatic
    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x pads each byte to two digits and formats a negative byte as its unsigned value, so
        // the result is always 32 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
