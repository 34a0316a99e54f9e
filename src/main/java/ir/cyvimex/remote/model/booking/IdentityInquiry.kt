package ir.cyvimex.remote.model.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The identity inquiry of a national code with its holder's birth date (the booking's
 * verification sheet shows the answer).
 */
internal object IdentityInquiry {

    /**
     * birthDate is yyyy-MM-dd (Gregorian).
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "nationalCode") val nationalCode: String? = null,
        @Json(name = "birthDate") val birthDate: String? = null,
    )

    /**
     * The registered identity; birthDate is yyyy-MM-dd (Gregorian).
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "nationalCode") val nationalCode: String? = null,
        @Json(name = "fatherName") val fatherName: String? = null,
        @Json(name = "birthDate") val birthDate: String? = null,
        @Json(name = "birthPlace") val birthPlace: String? = null,
    )
}
