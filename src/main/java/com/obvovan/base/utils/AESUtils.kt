/*
 * Each call builds a fresh Cipher, so decrypt keeps no shared mutable state and can be called from
 * any thread. Success yields the UTF-8 plaintext, and every failure collapses to null.
 */
package com.obvovan.base.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decodes an episode's video_url as the backend encodes it: Base64 of AES/CBC/PKCS5Padding
 * ciphertext of the UTF-8 URL, under a fixed 16-byte key and IV shared with the backend.
 */
object AESUtils {
    private const val KEY = "vurl-key-16bytes"
    private const val IV = "vurl-iv-16-bytes"

    /**
     * Returns null for null or blank input and for anything that does not decode under this
     * scheme, so callers treat it as no URL (a locked episode gets an empty video_url).
     */
    @JvmStatic
    fun decrypt(data: String?): String? {
        if (data.isNullOrBlank()) {
            return null
        }
        return try {
            // Each UTF-8 constant is 16 bytes, matching an AES-128 key and the CBC block size the
            // IV needs.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
                IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
            )
            // Surrounding whitespace is trimmed before Base64 decoding; invalid Base64, a wrong
            // length or bad padding all throw and land in the catch.
            String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
