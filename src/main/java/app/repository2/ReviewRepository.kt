package app.repository2

import app.model.BookingType
import app.model.PaginationEntity

interface ReviewRepository {
    suspend fun getAmenities()
    suspend fun getHouseRules()
    suspend fun getNearby(radius: Double)
    suspend fun getRatings(latitude: Double, id: Long)
    suspend fun getLocationInfo(id: PaginationEntity)
    suspend fun getCancellationPolicy()
    suspend fun getWeather(latitude: Double, id: Long)
    suspend fun getRoomTypes()
    suspend fun getAvailability(id: PaginationEntity)
    suspend fun getOffers(page: PaginationEntity)
    /**
     * id may be null; month is required.
     */
    suspend fun getCalendarView(
        month: BookingType,
        id: Long?
    )
    /**
     * Six String parameters in a fixed order; named arguments keep city, route, street, region and
     * address from being swapped.
     */
    suspend fun getAddressDetail(
        city: String,
        route: String,
        street: String,
        region: String,
        n: String,
        address: String
    )
    suspend fun getDiscounts(id: PaginationEntity)
    suspend fun getFaq()
}
