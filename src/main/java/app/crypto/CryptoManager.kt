package app.crypto

/** Turns an encrypted setting value back into its text. */
interface CryptoManager {
    fun decrypt(data: String): String
}
