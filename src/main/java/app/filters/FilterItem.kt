/*
 * Immutable filter entry: only id, faName, districtType and districtTypeName are required, and
 * every other field may be null.
 */
package app.filters

data class FilterItem(
    val id: Long,
    val cityId: Long?,
    val faName: String,
    val iconUrl: String?,
    val districtType: String,
    val districtTypeName: String,
    val latitude: Double?,
    val longitude: Double?,
    val radius: Double?,
    val measurementUnit: String?,
    val order: Long?,
    val cityName: String?
)
