/*
 * Declares the host's room management calls, each suspending: listing and fetching rooms, and
 * setting prices, discounts, fees, availability, stay and guest limits, late checkout and host
 * requests. Most calls name one room by roomId. Date ranges mostly arrive as ValueSpec<Date>,
 * while getCalendar and setMinStay take two plain Dates. Setters such as updateRoomSettings,
 * setDiscounts, setCapacity, setBedrooms, setDescription, setTitle and setPhotos return Unit, so
 * only the Result-returning calls report an outcome value.
 */
package app.repository2

import app.common.result.Result
import app.common.result.TimeOfDay
import app.common.result.ValueSpec
import app.model.DailyRoomAvailabilityEntity
import app.model.DailyRoomPriceEntity
import app.model.DefaultRoomPriceEntity
import app.model.DiscountEntity
import app.model.HostRoom
import app.model.HostRoomDay
import app.model.LateCheckoutPricesEntity
import app.model.LastSecondEntity
import app.model.MonthEntity
import app.model.PaginationEntity
import app.model.RestrictionEntity
import app.model.SimpleDayEntity
import app.request.HostRequest
import app.room.RoomSettings
import host.dashboard.DashboardInfo
import host.dashboard.HostBookingsSummary
import ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo
import ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig
import ir.cyvimex.remote.model.hostroom.requests.UserRequests
import java.util.Date
import java.util.TreeSet

/**
 * Every member is suspending, so call from a coroutine.
 */
interface RoomRepository {
    suspend fun createRoom(): Result<DashboardInfo>
    suspend fun listRooms(): Result<List<HostRoom>>
    suspend fun getRoom(roomId: Long): Result<List<UserRequests.Item>>
    suspend fun deleteRoom(roomId: Long): Result<DefaultRoomPriceEntity>
    suspend fun updateRoomSettings(request: RoomSettings)
    /**
     * Because daysOfWeek is a TreeSet, the days arrive sorted ascending and without duplicates;
     * the Result wraps a single Double.
     */
    suspend fun setPrices(roomId: Long, pricePerNight: Double, daysOfWeek: TreeSet<Long>): Result<Double>
    /**
     * The conditions here, and the selectedDates and additionalFees that follow, are Set<Any>, so
     * their element types go unchecked at compile time.
     */
    suspend fun setDiscounts(roomId: Long, discountPercentage: Double, conditions: Set<Any>)
    suspend fun submitPrice(roomId: Long, price: Double, selectedDates: Set<Any>): Result<Boolean>
    suspend fun setFees(roomId: Long, baseRate: Double, additionalFees: Set<Any>): Result<DailyRoomPriceEntity>
    /**
     * All six numbers after roomId are required Doubles with no defaults, so a caller must supply
     * altitude, accuracy and speed as well.
     */
    suspend fun setLocation(roomId: Long, latitude: Double, longitude: Double, altitude: Double, accuracy: Double, altitudeAccuracy: Double, speed: Double): Result<DefaultRoomPriceEntity>
    /**
     * from is a Boolean and to a ValueSpec<Date>; the Result carries Unit, so success or failure
     * is the whole answer.
     */
    suspend fun setAvailability(roomId: Long, from: Boolean, to: ValueSpec<Date>): Result<Unit>
    /** One page of the host's rooms whose status is [query] ("All" for every room). */
    suspend fun searchRooms(query: String, pagination: PaginationEntity): Result<List<app.model.HostRoom>>
    suspend fun setCapacity(roomId: Long, maxGuests: Int, totalRooms: ValueSpec<Date>)
    suspend fun addDiscounts(roomId: Long, discountPercent: Int, dates: ValueSpec<Date>): Result<DiscountEntity>
    /**
     * Takes two plain Dates and answers with a list of months, each a MonthEntity of HostRoomDay.
     */
    suspend fun setMinStay(roomId: Long, minNights: Date, maxNights: Date): Result<List<MonthEntity<HostRoomDay>>>
    suspend fun setMaxGuests(roomId: Long, maxGuests: Int, maxChildren: ValueSpec<Date>): Result<RestrictionEntity>
    suspend fun setBedrooms(roomId: Long, singleBeds: ValueSpec<Date>)
    suspend fun deleteDiscounts(roomId: Long, dates: ValueSpec<Date>): Result<DiscountEntity>
    suspend fun setSmoking(roomId: Long, allowsChildren: Boolean, allowsPets: ValueSpec<Date>): Result<Unit>
    suspend fun setExtras(roomId: Long, count: Int, heating: TimeOfDay, wifi: Set<Any>): Result<LastSecondEntity>
    suspend fun setRules(roomId: Long, parking: Boolean, extras: Set<Any>): Result<DailyRoomAvailabilityEntity>
    suspend fun getCalendar(startDate: Date, endDate: Date): Result<List<MonthEntity<SimpleDayEntity>>>
    suspend fun bulkUpdate()
    suspend fun getLateCheckoutConfig(): Result<RoomLanroLioConfig.Response>
    suspend fun setDescription(roomId: Long)
    suspend fun fetchRoomDetail(roomId: Long): Result<HostRoomManagementInfo.Response>
    suspend fun setTitle(roomId: Long)
    suspend fun getLateCheckoutPrices(roomId: Long): Result<LateCheckoutPricesEntity>
    suspend fun setPhotos(roomId: Long)
    suspend fun getRoomStatus(roomId: Long): Result<Any>
    /**
     * price and discount are Doubles, but cleaningFee is an Int.
     */
    suspend fun setPricing(roomId: Long, price: Double, discount: Double, cleaningFee: Int): Result<LateCheckoutPricesEntity>
    suspend fun setAmenities(roomId: Long, parkingSpaces: Set<Any>): Result<LastSecondEntity>
    suspend fun listAllRooms(): Result<HostBookingsSummary>
    /** Sends the host's [hostRequest] about the room [roomId]. */
    suspend fun submitHostRequest(roomId: Long, hostRequest: HostRequest): Result<Unit>
}
