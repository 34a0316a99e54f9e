package app.model

import java.util.Date

/**
 * Generated equals and copy. Only gender and marriage are required; every other field may be null.
 */
data class UserProfileUpdateInfoEntity(
    val firstName: String?, val lastName: String?, val bio: String?,
    val nationalCode: String?, val birthDate: Date?, val mail: String?,
    val phoneNumber: String?, val emergencyNumber: String?,
    val gender: UserProfile.Gender,
    val marriage: UserProfile.MaritalStatus,
    val stateId: Long?,
    val cityId: Long?,
    val address: String?,
    val languages: String?,
    val job: String?,
    val currentPassword: String?,
    val newPassword: String?
)
