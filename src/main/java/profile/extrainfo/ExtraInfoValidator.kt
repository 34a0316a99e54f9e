/*
 * Holds the five free-text profile fields, without province or city.
 */
package profile.extrainfo

data class ExtraInfoValidator(
    val phone: String?,
    val emergencyPhone: String?,
    val address: String?,
    val languages: String?,
    val job: String?
)
