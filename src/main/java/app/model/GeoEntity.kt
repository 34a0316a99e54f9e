/*
 * Holds a latitude and longitude pair as a value. Equals compares each coordinate with compareTo,
 * so NaN equals NaN and 0.0 differs from -0.0, which stays consistent with Double.hashCode.
 */
package app.model

class GeoEntity(
    val lat: Double,
    val lng: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoEntity) return false

        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoEntity(lat=$lat, lng=$lng)"
    }
}
