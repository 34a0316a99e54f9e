/*
 * Holds a room's location fields; only roomId is required, and creationStep and coordinates have
 * defaults.
 */
package app.location2

data class Request (
    val address : String?,
    val cityId : Long?,
    val countryId : Long?,
    val creationStep : String = "RoomLocation",
    val roomId : Long,
    val stateId : Long?,
    val zipCode : String?,
    val latitude : Double? = null,
    val longitude : Double? = null
        )
