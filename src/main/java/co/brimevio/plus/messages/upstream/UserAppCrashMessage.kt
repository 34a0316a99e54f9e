package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import messaging.TypedUpstreamMessage

/**
 * brimevio_related maps to sdkRelatedCrash; when the key is absent, the constructor default of false
 * applies.
 */
@JsonClass(generateAdapter = true)
data class UserAppCrashMessage(
        @Json(name = "brimevio_related")
        val sdkRelatedCrash: Boolean = false) : TypedUpstreamMessage<UserAppCrashMessage>( 67, { UserAppCrashMessageJsonAdapter(it) })
