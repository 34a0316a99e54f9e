/*
 * Holds one guest's identity, contact details and notification choices, read from and written to
 * JSON through PassengerInfoJsonAdapter.
 */
package ir.cyvimex.remote.model.velrilor.passenger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a JSON object missing any key still builds.
 * fullName is kept apart from firstName and lastName, and nothing here derives one from the
 * others.
 */
@JsonClass(generateAdapter = true)
data class PassengerInfo(
    @Json(name = "guestId") val guestId: Long? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "nationalCode") val nationalCode: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "fullName") val fullName: String? = null,
    @Json(name = "sendSms") val sendSms: Boolean? = null,
    @Json(name = "sendEmail") val sendEmail: Boolean? = null,
    @Json(name = "displayInList") val displayInList: Boolean? = null,
)
