package app.model

import java.util.Date

/**
 * The signed-in user's profile as the app shows and edits it. Texts are never null; birthDate,
 * cityId and stateId stay null until the user sets them.
 */
data class UserProfile(
    val userId: Long,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val image: String,
    val biography: String,
    val birthDate: Date?,
    val email: String,
    val phone: String,
    val emergencyPhoneNumber: String,
    val gender: Gender,
    val marraigeStatus: MaritalStatus,
    val cityId: Long?,
    val cityFaName: String,
    val stateId: Long?,
    val stateFaName: String,
    val nationalCode: String,
    val address: String,
    val job: String,
    val language: String,
) {
    /** The update request that keeps every field of this profile as it is. */
    fun toUpdateEntity() = UserProfileUpdateInfoEntity(
        firstName = firstName, lastName = lastName, bio = biography, nationalCode = nationalCode,
        birthDate = birthDate, mail = email, phoneNumber = phone, emergencyNumber = emergencyPhoneNumber,
        gender = gender, marriage = marraigeStatus, stateId = stateId, cityId = cityId, address = address,
        languages = language, job = job, currentPassword = null, newPassword = null,
    )

    enum class Gender { Man, Woman, Other, NotSpecified }

    enum class MaritalStatus { Single, Married, NotSpecified }
}
