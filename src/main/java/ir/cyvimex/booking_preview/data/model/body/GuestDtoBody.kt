/*
 * Holds one guest's details for a request body. Every property is nullable and defaults to null,
 * so a JSON object that lacks any key still builds. email and nationalCode are typed Any?, so they
 * accept any JSON value.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi pairs this class with GuestDtoBodyJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class GuestDtoBody(
    @Json(name = "displayInList")
    val displayInList: Boolean? = null,
    @Json(name = "email")
    val email: Any? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "fullName")
    val fullName: String? = null,
    @Json(name = "guestId")
    val guestId: Long? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "isUserGuest")
    val isUserGuest: Boolean? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "nationalCode")
    val nationalCode: Any? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "sendEmail")
    val sendEmail: Boolean? = null,
    @Json(name = "sendSms")
    val sendSms: Boolean? = null,
    @Json(name = "userId")
    val userId: Long? = null,
)
