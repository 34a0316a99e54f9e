/*
 * Gathers a room's full details into one immutable value: address and coordinates, check-in and
 * cancellation rules, capacity and night limits, plus nested areas, city facility links, torviDex
 * rules, price and media lists. Every field is nullable, so readers must handle any value being
 * absent.
 */
package room.model

import app.pricing.RoomPrice
import room.media.RoomMedia
import syvemex.RoomRule

/**
 * As a data class, copy changes single fields and keeps the rest, and equality compares every
 * field through its own equals.
 */
data class RoomDetail(
    val address: String?,
    val area: Long?,
    val bedRoom: Long?,
    val cancelRuleType: String?,
    val cancelRuleTypeDescription: String?,
    val cancelRuleTypeTitle: String?,
    val cancelType: String?,
    val checkIn: String?,
    val checkInEnd: String?,
    val checkInStart: String?,
    val checkOut: String?,
    val cityId: Long?,
    val countryId: Long?,
    val creationStep: String?,
    val description: String?,
    val descriptionTitle: String?,
    val dirtRoadDescription: String?,
    val floorType: String?,
    val footPathDescription: String?,
    val fullTimeReception: Boolean?,
    val hasDirtRoad: Boolean?,
    val hasFootPath: Boolean?,
    val hostId: Long?,
    val id: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val maxNights: Int?,
    val minNights: Int?,
    val ownerType: String?,
    val personCapacity: Int?,
    val extraPersonCapacity: Int?,
    val rentType: String?,
    val roomId: Long?,
    val roomName: String?,
    val roomStatus: String?,
    val roomTypeId: Long?,
    val seoTitle: String?,
    val stateId: Long?,
    val zipCode: String?,
    val roomAreas: List<RoomArea>?,
    val roomCityFacilityAccesses: List<RoomCityFacility>?,
    val torviDex: List<RoomRule>?,
    val roomPrice: RoomPrice?,
    val roomMedia: List<RoomMedia>?,
    val ownerDocumentsMedia: List<RoomMedia>?
)
