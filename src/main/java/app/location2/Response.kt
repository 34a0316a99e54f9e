/*
 * Holds a room record with location, capacity, night-limit and status fields; every field is
 * nullable, so each read must handle null.
 */
package app.location2

/**
 * roomAreas is typed List<Any?>?, so its items carry no element type.
 */
data class Response(
    val address: String?,
    val area: Long?,
    val bedRoom: Long?,
    val cityId: Long?,
    val countryId: Long?,
    val creationStep: String?,
    val extraPersonCapacity: Long?,
    val floorType: String?,
    val fullTimeReception: Boolean?,
    val hasDirtRoad: Boolean?,
    val hasFootPath: Boolean?,
    val id: Long?,
    val ignoreThis: String?,
    val latitude: Double?,
    val longitude: Double?,
    val maxNights: Long?,
    val minNights: Long?,
    val ownerType: Long?,
    val personCapacity: Long?,
    val roomAreas: List<Any?>?,
    val roomId: Long?,
    val roomStatus: Long?,
    val roomTypeId: Long?,
    val stateId: Long?,
    val zipCode: String?
)
