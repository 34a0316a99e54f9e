package app.repository

import app.common.result.Result
import app.common.result.TimeOfDay
import app.common.result.ValueSpec
import app.hosting.remote.HostRoomRepository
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
import app.repository2.RoomRepository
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
 * The host's rooms: dashboard numbers, prices, discounts, last-second offers, instant booking,
 * late checkout and blocked days. Each member forwards to roomSource; day sets arrive as Set<Any>
 * and only their dates are sent.
 */
class RoomManagementRepositoryAdapter(private val roomSource: HostRoomRepository) : RoomRepository {

    override suspend fun createRoom(): Result<DashboardInfo> = roomSource.getHostDashboardInfo()

    override suspend fun listRooms(): Result<List<HostRoom>> = roomSource.getHostRooms()

    // The guests' requests for the room.
    override suspend fun getRoom(roomId: Long): Result<List<UserRequests.Item>> = roomSource.getUserRequests(roomId)

    override suspend fun deleteRoom(roomId: Long): Result<DefaultRoomPriceEntity> = roomSource.getDefaultRoomPrice(roomId)

    // Sends the host's request about a room.
    override suspend fun updateRoomSettings(request: RoomSettings) {
        roomSource.createUserRequest(request)
    }

    // The host's share of a new price over the selected days (their times in milliseconds).
    override suspend fun setPrices(roomId: Long, pricePerNight: Double, daysOfWeek: TreeSet<Long>): Result<Double> =
        roomSource.getHostShare(roomId, pricePerNight, daysOfWeek.firstOrNull()?.let(::Date), daysOfWeek.lastOrNull()?.let(::Date))

    // Whether the server flags the new price as suspicious on any of the days.
    override suspend fun submitPrice(roomId: Long, price: Double, selectedDates: Set<Any>): Result<Boolean> =
        roomSource.findSuspiciousPrices(roomId, price, selectedDates.filterIsInstance<Date>().toSet())

    override suspend fun setFees(roomId: Long, baseRate: Double, additionalFees: Set<Any>): Result<DailyRoomPriceEntity> =
        roomSource.updateDailyPrice(roomId, baseRate, additionalFees.filterIsInstance<Date>().toSet())

    // The room's default prices (base, weekend, holiday, Nowruz, summer, extra person); the kept prices come back.
    override suspend fun setLocation(roomId: Long, latitude: Double, longitude: Double, altitude: Double, accuracy: Double, altitudeAccuracy: Double, speed: Double): Result<DefaultRoomPriceEntity> =
        roomSource.updateDefaultRoomPrice(roomId, latitude, longitude, altitude, accuracy, altitudeAccuracy, speed)

    // Late checkout on the days, switched on or off.
    override suspend fun setAvailability(roomId: Long, from: Boolean, to: ValueSpec<Date>): Result<Unit> =
        roomSource.updateLateCheckoutDates(roomId, from, to)

    // One page of the host's rooms of a status.
    override suspend fun searchRooms(query: String, pagination: PaginationEntity): Result<List<app.model.HostRoom>> =
        roomSource.getHostRooms(query, pagination)

    override suspend fun addDiscounts(roomId: Long, discountPercent: Int, dates: ValueSpec<Date>): Result<DiscountEntity> =
        roomSource.createDiscount(roomId, discountPercent, dates)

    // The room's calendar between the two dates.
    override suspend fun setMinStay(roomId: Long, minNights: Date, maxNights: Date): Result<List<MonthEntity<HostRoomDay>>> =
        roomSource.getHostRoomManagementCalendar(roomId, minNights, maxNights)

    // The shortest stay on the days.
    override suspend fun setMaxGuests(roomId: Long, maxGuests: Int, maxChildren: ValueSpec<Date>): Result<RestrictionEntity> =
        roomSource.changeReserveRestriction(roomId, maxGuests, maxChildren)

    override suspend fun deleteDiscounts(roomId: Long, dates: ValueSpec<Date>): Result<DiscountEntity> =
        roomSource.deactivateDiscount(roomId, dates)

    // Instant booking on the days, switched on or off.
    override suspend fun setSmoking(roomId: Long, allowsChildren: Boolean, allowsPets: ValueSpec<Date>): Result<Unit> =
        roomSource.setInstantReservation(roomId, allowsChildren, allowsPets)

    // A last-second discount of count percent from the given time of day.
    override suspend fun setExtras(roomId: Long, count: Int, heating: TimeOfDay, wifi: Set<Any>): Result<LastSecondEntity> =
        roomSource.setRoomLastSecond(roomId, count, heating, wifi.filterIsInstance<Date>().toSet())

    // Blocks the days (parking true) or opens them again.
    override suspend fun setRules(roomId: Long, parking: Boolean, extras: Set<Any>): Result<DailyRoomAvailabilityEntity> =
        roomSource.changeBlockedDays(roomId, parking, ValueSpec.Discrete(extras.filterIsInstance<Date>().toSet()))

    override suspend fun getCalendar(startDate: Date, endDate: Date): Result<List<MonthEntity<SimpleDayEntity>>> =
        roomSource.getCalendarMonths(startDate, endDate)

    override suspend fun getLateCheckoutConfig(): Result<RoomLanroLioConfig.Response> = roomSource.getLateCheckoutConfig()

    override suspend fun fetchRoomDetail(roomId: Long): Result<HostRoomManagementInfo.Response> = roomSource.getHostRoomManagementInfo(roomId)

    // The room's late-checkout prices.
    override suspend fun getLateCheckoutPrices(roomId: Long): Result<LateCheckoutPricesEntity> = roomSource.getRoomLateCheckoutPrice(roomId)

    override suspend fun setPhotos(roomId: Long) {
        roomSource.deleteHostRoom(roomId)
    }

    // Cancels a guest's request.
    override suspend fun getRoomStatus(roomId: Long): Result<Any> = roomSource.cancelUserRequest(roomId)

    // Late-checkout prices: per day, per hour and the most hours.
    override suspend fun setPricing(roomId: Long, price: Double, discount: Double, cleaningFee: Int): Result<LateCheckoutPricesEntity> =
        roomSource.updateLateCheckoutPrice(roomId, price, discount, cleaningFee)

    // Stops the last-second discount on the days.
    override suspend fun setAmenities(roomId: Long, parkingSpaces: Set<Any>): Result<LastSecondEntity> =
        roomSource.disableRoomLastSecond(roomId, parkingSpaces.filterIsInstance<Date>().toSet())

    override suspend fun listAllRooms(): Result<HostBookingsSummary> = roomSource.getHostBookingsSummary()

    // The host's request about the room, in the body of its kind.
    override suspend fun submitHostRequest(roomId: Long, hostRequest: HostRequest): Result<Unit> =
        roomSource.createUserRequest(
            when (hostRequest.type) {
                HostRequest.Type.Activation -> ir.cyvimex.remote.model.hostroom.host_request.ActivationRequestBody(
                    roomId, hostRequest.type.userRequestType, hostRequest.note)
                HostRequest.Type.Deactivation -> ir.cyvimex.remote.model.hostroom.host_request.DeactivationRequestBody(
                    roomId, hostRequest.type.userRequestType, hostRequest.note)
            }
        )

    // The interface's first names for members above (each stands beside the name its callers use,
    // at the same place in RoomRepository): each does that member's work.
    override suspend fun setDiscounts(roomId: Long, discountPercentage: Double, conditions: Set<Any>) {
        submitPrice(roomId, discountPercentage, conditions)
    }

    override suspend fun setCapacity(roomId: Long, maxGuests: Int, totalRooms: ValueSpec<Date>) {
        addDiscounts(roomId, maxGuests, totalRooms)
    }

    override suspend fun setBedrooms(roomId: Long, singleBeds: ValueSpec<Date>) {
        deleteDiscounts(roomId, singleBeds)
    }

    override suspend fun bulkUpdate() {
        getLateCheckoutConfig()
    }

    override suspend fun setDescription(roomId: Long) {
        fetchRoomDetail(roomId)
    }

    override suspend fun setTitle(roomId: Long) {
        getLateCheckoutPrices(roomId)
    }
}
