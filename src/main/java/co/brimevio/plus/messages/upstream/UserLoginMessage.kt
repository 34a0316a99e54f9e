/*
 * Carries a login flag defaulting to false plus optional data and login_time values, and gives the
 * base class a factory that builds its generated adapter.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import messaging.TypedUpstreamMessage

import utils.Time

@JsonClass(generateAdapter = true)
data class UserLoginMessage(
        @Json(name = "login")
        val login: Boolean = false,
        @Json(name = "data")
        val loginData: String? = null,
        @Json(name = "login_time")
        val loginTime: Time? = null) : TypedUpstreamMessage<UserLoginMessage>( 66, { UserLoginMessageJsonAdapter(it) })
