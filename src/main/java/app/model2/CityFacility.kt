/*
 * Immutable value holding a facility's name plus separate walking and driving route descriptions.
 */
package app.model2

data class CityFacility(
    val name: String,
    val footPathDescription: String,
    val drivePathDescription: String
)
