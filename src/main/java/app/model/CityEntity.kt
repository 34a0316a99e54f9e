/*
 * A city keyed by cityId, with a title and latitude and longitude as Doubles.
 */
package app.model

data class CityEntity(
    val cityId: Long,
    val title: String,
    val latitude: Double,
    val longitude: Double
)
