/*
 * Holds a host's bank, emergency contact and profile details, with empty strings and a userId of
 * -1 as defaults.
 */
package app.host

data class HostEssentialInfo(

    val bankType: String = "",

    val bankTypeTitle: String = "",

    val emergencyPhoneNumber: String = "",

    val firstName: String = "",

    val lastName: String = "",

    val iban: String = "",

    val profileImageId: Long? = null,

    val profileImage: String = "",

    val userId: Long = -1L,
)
