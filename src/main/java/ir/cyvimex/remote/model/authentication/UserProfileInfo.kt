/*
 * Defines the JSON shapes for a user's profile: a Request that is sent and a Response that is
 * received, grouped under one object. Every property carries its JSON key explicitly through
 * @Json. Because Request is marked for generated adapters, Moshi finds its adapter by the name
 * UserProfileInfo_RequestJsonAdapter. The two types share most keys but not all, so a Response
 * cannot be sent back as a Request unchanged.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

object UserProfileInfo {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "firstName")
        val firstName: String?,
        @Json(name = "lastName")
        val lastName: String?,
        @Json(name = "email")
        val emailAddress: String?,
        @Json(name = "biography")
        val bio: String?,
        @Json(name = "birthday")
        val birthDate: Date?,
        @Json(name = "nationalCode")
        val nationalCode: String?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "marriageStatus")
        val marriageStatus: String?,
        @Json(name = "language")
        val language: String?,
        @Json(name = "job")
        val job: String?,
        @Json(name = "emergencyPhoneNumber")
        val emergencyPhoneNumber: String?,
        @Json(name = "phoneNumber")
        val phoneNumber: String?,
        @Json(name = "address")
        val address: String?,
        @Json(name = "cityId")
        val cityId: Long?,
        @Json(name = "stateId")
        val stateId: Long?,
        @Json(name = "currentPassword")
        val currentPassword: String?,
        @Json(name = "newPassword")
        val newPassword: String?,
    )

    /**
     * Every property defaults to null, so a response that lacks any key still builds. Compared
     * with Request, it adds userId, userName, profileImageId and the cityFaName and stateFaName
     * labels, and it has no password fields.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "userId")
        val userId: Long? = null,
        @Json(name = "firstName")
        val firstName: String? = null,
        @Json(name = "lastName")
        val lastName: String? = null,
        @Json(name = "email")
        val email: String? = null,
        @Json(name = "userName")
        val userName: String? = null,
        @Json(name = "profileImageId")
        val profileImageId: Long? = null,
        @Json(name = "biography")
        val biography: String? = null,
        @Json(name = "birthday")
        val birthDate: Date? = null,
        @Json(name = "nationalCode")
        val nationalCode: String? = null,
        @Json(name = "gender")
        val gender: String? = null,
        @Json(name = "marriageStatus")
        val marriageStatus: String? = null,
        @Json(name = "language")
        val language: String? = null,
        @Json(name = "job")
        val job: String? = null,
        @Json(name = "emergencyPhoneNumber")
        val emergencyPhoneNumber: String? = null,
        @Json(name = "phoneNumber")
        val phoneNumber: String? = null,
        @Json(name = "address")
        val address: String? = null,
        @Json(name = "cityId")
        val cityId: Long? = null,
        @Json(name = "cityFaName")
        val cityFaName: String? = null,
        @Json(name = "stateId")
        val stateId: Long? = null,
        @Json(name = "stateFaName")
        val stateFaName: String? = null,
    )
}
