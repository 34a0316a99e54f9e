package app.model

import app.common.result.UInt
import java.util.Date

/**
 * One room search: what the search screen asks for. SearchResult.Request.FilterBuilder turns the
 * filter fields into the OData filter; empty lists and null fields add no clause.
 */
data class RoomRequest(
    val searchExpression: String? = null,
    val cityCode: String? = null,
    val cityDistrictId: Long? = null,
    val cityTag: String? = null,
    val stateCode: String? = null,
    val boxCode: String? = null,
    val cityCodeFilters: List<String> = emptyList(),
    val roomIds: List<Long> = emptyList(),
    val nameFilter: String? = null,
    val typeFilter: String? = null,
    val roomTypes: List<Long> = emptyList(),
    val searchType: SearchType = SearchType.Suggested,
    val checkInDate: Date? = null,
    val checkOutDate: Date? = null,
    val personCapacity: Int? = null,
    val maxRooms: Int? = null,
    val bedCount: Int? = null,
    val bedRoom: Int? = null,
    val priceMin: UInt? = null,
    val priceMax: UInt? = null,
    val bounds: SearchBounds? = null,
    val primeRoom: Boolean? = null,
    val instantBook: Boolean? = null,
    val includeAroundLocations: Boolean? = null,
    val nightly: Boolean? = null,
    val amenities: List<Long> = emptyList(),
    val houseTypes: List<Long> = emptyList(),
    val rulesIds: List<Long> = emptyList(),
    val tagCodes: List<String> = emptyList(),
    val provinces: List<String> = emptyList(),
) {
    enum class SearchType { Suggested, Improved, HighPrice, LowPrice }

    /**
     * The visible map box: east and west are longitudes, north and south latitudes.
     */
    data class SearchBounds(
        val east: Double,
        val west: Double,
        val north: Double,
        val south: Double,
    )
}
