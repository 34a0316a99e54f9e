/*
 * Holds an agency's name, phone number and address as plain strings.
 */
package app.model

data class AgencyInfoEntity(
    val agency: Agency
) {
    data class Agency(
        val name: String,
        val phoneNumber: String,
        val address: String
    )
}
