/*
 * Models a room as a sealed class holding thirteen shared fields, with exactly two subclasses that
 * add their own name and coordinate fields. Because the class is sealed, a when over a RoomEntity
 * is exhaustive with just these two branches. None of these classes overrides equals or hashCode,
 * so two rooms compare by identity even when every field matches.
 */
package app.model

import java.util.Date
import model.TransactionEntity

sealed class RoomEntity(
    val roomId: Long,
    val hostId: Long,
    val name: String,
    val roomImageUrl: String,
    val startDate: Date,
    val endDate: Date,
    val guestCount: Int,
    val rating: Double,
    val distance: Double,
    val amenities: List<TransactionEntity>,
    val availability: List<Date>,
    val bedCount: Int,
    val bathCount: Int
) {
    /**
     * This subclass adds hostName and a latitude/longitude pair, and passes the thirteen shared
     * values to the base constructor in the base constructor's order.
     */
    class HostedRoomEntity(
        roomId: Long,
        hostId: Long,
        name: String,
        roomImageUrl: String,
        startDate: Date,
        endDate: Date,
        guestCount: Int,
        rating: Double,
        distance: Double,
        amenities: List<TransactionEntity>,
        availability: List<Date>,
        bedCount: Int,
        bathCount: Int,
        val hostName: String,
        val latitude: Double,
        val longitude: Double
    ) : RoomEntity(roomId, hostId, name, roomImageUrl, startDate, endDate, guestCount, rating, distance, amenities, availability, bedCount, bathCount)

    /**
     * This subclass adds guestName, a guest coordinate pair and a nullable address, and passes the
     * shared values through in the same way.
     */
    class GuestRoomEntity(
        roomId: Long,
        hostId: Long,
        name: String,
        roomImageUrl: String,
        startDate: Date,
        endDate: Date,
        guestCount: Int,
        rating: Double,
        distance: Double,
        amenities: List<TransactionEntity>,
        availability: List<Date>,
        bedCount: Int,
        bathCount: Int,
        val guestName: String,
        val guestLatitude: Double,
        val guestLongitude: Double,
        val address: String?
    ) : RoomEntity(roomId, hostId, name, roomImageUrl, startDate, endDate, guestCount, rating, distance, amenities, availability, bedCount, bathCount)
}
