package app.model

data class PassengerEntity(
    val passengerId: Long,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val nationalCode: String,
    val phoneNumber: String,
    val mail: String,
    val saveToList: Boolean,
    val sendViaSms: Boolean,
    val sendViaMail: Boolean,
    /** The birth date as text, as the passenger picker shows it; the API's saved guest carries none. */
    val birthDate: String = "",
) {
    companion object {
        /**
         * Shared blank instance with passengerId -1 and empty text fields; it is saved to the list
         * and sent by mail, not SMS.
         */
        val EMPTY = PassengerEntity(
            passengerId = -1,
            firstName = "",
            lastName = "",
            fullName = "",
            nationalCode = "",
            phoneNumber = "",
            mail = "",
            saveToList = true,
            sendViaMail = true,
            sendViaSms = false,
        )
    }
}
