/*
 * Describes a search by title and three feature availabilities, each either unavailable or
 * available with a default Boolean.
 */
package app.model

data class SearchInfoEntity(
    val title: String,
    val primeAvailability: Availability,
    val instantAvailability: Availability,
    val aroundLocationAvailability: Availability
) {
    sealed class Availability {
        data class Available(val defaultValue: Boolean) : Availability()
        object Unavailable : Availability()
    }
}
