/*
 * Models a quick filter as it arrives in JSON: names, an id, archive and general flags and several
 * string-valued fields, plus an optional list of city districts with coordinates, radius, unit and
 * order. Every property is nullable but has no default, so each one must be passed explicitly.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * QuickFilterDto is a plain class, so two instances are equal only when they are the same object.
 */
@JsonClass(generateAdapter = true)
class QuickFilterDto(
    @Json(name = "cities")
    val cities: String?,
    @Json(name = "cityDistrictDtos")
    val cityDistrictDtos: List<CityDistrictDto?>?,
    @Json(name = "enName")
    val enName: String?,
    @Json(name = "faName")
    val faName: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "isArchived")
    val isArchived: Boolean?,
    @Json(name = "isGeneral")
    val isGeneral: Boolean?,
    @Json(name = "provinces")
    val provinces: String?,
    @Json(name = "subset")
    val subset: String?,
    @Json(name = "tags")
    val tags: String?,
    @Json(name = "valueType")
    val valueType: String?
) {
    /**
     * As a data class, CityDistrictDto compares by value and has copy; entries in the list may
     * themselves be null.
     */
    @JsonClass(generateAdapter = true)
    data class CityDistrictDto(
        @Json(name = "cityId")
        val cityId: Long?,
        @Json(name = "cityName")
        val cityName: String?,
        @Json(name = "districtType")
        val districtType: String?,
        @Json(name = "districtTypeTitle")
        val districtTypeTitle: String?,
        @Json(name = "enName")
        val enName: String?,
        @Json(name = "faName")
        val faName: String?,
        @Json(name = "id")
        val id: Long?,
        @Json(name = "isArchived")
        val isArchived: Boolean?,
        @Json(name = "latitude")
        val latitude: Double?,
        @Json(name = "longitude")
        val longitude: Double?,
        @Json(name = "measurementUnit")
        val measurementUnit: String?,
        @Json(name = "order")
        val order: Long?,
        @Json(name = "radius")
        val radius: Double?
    )
}
