/*
 * Describes a guest's name, contact details and notification flags as one value.
 */
package booking3

/**
 * displayInList defaults to true and all else to null; email and nationalCode are typed Any?, so
 * any type fits there.
 */
data class GuestBody(
    val displayInList: Boolean = true,
    val email: Any? = null,
    val firstName: String? = null,
    val fullName: String? = null,
    val guestId: Long? = null,
    val id: Long? = null,
    val isUserGuest: Boolean? = null,
    val lastName: String? = null,
    val nationalCode: Any? = null,
    val phoneNumber: String? = null,
    val sendEmail: Boolean? = null,
    val sendSms: Boolean? = null,
    val userId: Long? = null,
)
