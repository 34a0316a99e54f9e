package app.repository2

import app.common.result.TimeOfDay
import app.common.result.ValueSpec
import app.model.PaginationEntity
import app.room.RoomSettings
import java.util.Date
import java.util.TreeSet

/**
 * Every member returns Unit and all but none are suspending, so call from a coroutine.
 */
interface RoomRepository {
    suspend fun createRoom()
    suspend fun listRooms()
    suspend fun getRoom(roomId: Long)
    suspend fun deleteRoom(roomId: Long)
    suspend fun updateRoomSettings(request: RoomSettings)
    /**
     * A TreeSet with natural ordering needs mutually comparable elements; mixed types under Any
     * throw ClassCastException on insert.
     */
    suspend fun setPrices(roomId: Long, pricePerNight: Double, daysOfWeek: TreeSet<Any>)
    suspend fun setDiscounts(roomId: Long, discountPercentage: Double, conditions: Set<Any>)
    suspend fun setFees(roomId: Long, baseRate: Double, additionalFees: Set<Any>)
    /**
     * Six positional Doubles follow roomId; named arguments keep latitude, longitude and the
     * accuracy values from being swapped.
     */
    suspend fun setLocation(roomId: Long, latitude: Double, longitude: Double, altitude: Double, accuracy: Double, altitudeAccuracy: Double, speed: Double)
    suspend fun setAvailability(roomId: Long, from: Boolean, to: ValueSpec.Absolute)
    suspend fun searchRooms(query: String, pagination: PaginationEntity)
    suspend fun setCapacity(roomId: Long, maxGuests: Int, totalRooms: ValueSpec.Absolute)
    /**
     * Both bounds are Date values.
     */
    suspend fun setMinStay(roomId: Long, minNights: Date, maxNights: Date)
    suspend fun setMaxGuests(roomId: Long, maxGuests: Int, maxChildren: ValueSpec.Absolute)
    suspend fun setBedrooms(roomId: Long, singleBeds: ValueSpec.Absolute)
    suspend fun setSmoking(roomId: Long, allowsChildren: Boolean, allowsPets: ValueSpec.Absolute)
    suspend fun setExtras(roomId: Long, count: Int, heating: TimeOfDay, wifi: Set<Any>)
    suspend fun setRules(roomId: Long, parking: Boolean, extras: Set<Any>)
    /**
     * Takes a date range with no roomId.
     */
    suspend fun getCalendar(startDate: Date, endDate: Date)
    suspend fun bulkUpdate()
    suspend fun setDescription(roomId: Long)
    suspend fun setTitle(roomId: Long)
    suspend fun setPhotos(roomId: Long)
    suspend fun getRoomStatus(roomId: Long)
    suspend fun setPricing(roomId: Long, price: Double, discount: Double, cleaningFee: Int)
    suspend fun setAmenities(roomId: Long, parkingSpaces: Set<Any>)
    suspend fun listAllRooms()
}
