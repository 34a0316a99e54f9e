/*
 * Holds the login request body, with password, client credentials and user name, and the token
 * response, with access token, token type and expiry, all optional and null when absent.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class Login {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "password")
        val password: String? = null,
        @Json(name = "clientId")
        val clientId: String? = null,
        @Json(name = "clientSecret")
        val clientSecret: String? = null,
        @Json(name = "userName")
        val userName: String? = null
    )

    /**
     * The response properties map to the snake_case keys access_token, token_type and expires_in.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "access_token")
        val accessToken: String? = null,
        @Json(name = "token_type")
        val tokenType: String? = null,
        /**
         * زمان انقضا
         */
        @Json(name = "expires_in")
        val expiresIn: Long? = null
    )

}
