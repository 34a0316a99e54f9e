/*
 * Holds an access token together with its token type and its expiresIn lifetime.
 */
package auth

data class UserCredential(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long,
)
