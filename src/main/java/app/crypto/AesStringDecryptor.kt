/*
 * Decrypts a Base64 string with AES in CBC mode, using a fixed key and IV taken from the two
 * embedded literals. The single method decodes the Base64 text, decrypts the bytes, decodes them
 * as UTF-8 and strips every '=' character before returning. It holds no state between calls, so
 * each call builds its own Cipher.
 */
package app.crypto

import app.common.result.ErrorDetails
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesStringDecryptor(
    val buildConfigProvider: ErrorDetails
) : CryptoManager {
    override fun decrypt(data: String): String {
        // With NoPadding, the decoded input length must be a multiple of 16 bytes, or doFinal
        // throws; no padding bytes are removed from the output.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // The key is the first 32 bytes of this string.
        val byteBuffer =
            ByteBuffer.wrap(
                "USFSe1h9LnA1TXk5e1VpSWVIOkxuJkBCT3RASSM7dz9fVERvcSVrfUksYz9OYzktJkBYMHdmYnUuJU9qZ296XU8jNGVod0xVN3liRXlRcjsuJi07cC0qclFCVkQqMClNdy5jJmpmI3QhIzIz"
                    .toByteArray(Charsets.UTF_8)
            )
        // ByteBuffer.get fills all 32 bytes, which gives an AES-256 key.
        val key = ByteArray(32)
        byteBuffer.get(key)
        val secretKey =
            SecretKeySpec(String(key, StandardCharsets.UTF_8).toByteArray(Charsets.UTF_8), "AES")
        // The IV is the first 16 bytes of this string.
        val byteBuffer1 =
            ByteBuffer.wrap(
                "M1NyZVl1PHp2b1E2Tnc/dk1VJnhAX0MqKUVjeWo9RjgjOjtBOlAlJVYyZW1fcCVfLWYsJGQ5enpTVGlEWl9hTCw5cSVZQ0Jhc0gpVzVPS3goUGRTO19eU0YyTGdPdCNncEhrdUNVTnR2ODJK"
                    .toByteArray(Charsets.UTF_8)
            )
        // CBC needs an IV of exactly one AES block, which is 16 bytes.
        val iv = ByteArray(16)
        byteBuffer1.get(iv)
        val ivParameterSpec =
            IvParameterSpec(String(iv, StandardCharsets.UTF_8).toByteArray(Charsets.UTF_8))
        // With Base64.DEFAULT, invalid Base64 input throws IllegalArgumentException before any
        // decryption.
        val decoded =
            android.util.Base64.decode(data, android.util.Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
        val decryptedData = cipher.doFinal(decoded)
        // Every '=' is removed from the text, not only trailing ones, so "a=b" becomes "ab".
        return String(
            decryptedData,
            Charsets.UTF_8
        ).replace("=", "")
    }
}
