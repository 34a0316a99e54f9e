package app.location2

/**
 * Every field is nullable. Latitude and longitude are Int, so fractional degrees cannot be held
 * here.
 */
data class City(
    val agencyId: Int?,
    val alternativeNames: String?,
    val code: String?,
    val countOfUse: Int?,
    val createdBy: String?,
    val description: String?,
    val enName: String?,
    val faName: String?,
    val id: Long?,
    val isArchived: Boolean?,
    val latitude: Int?,
    val longitude: Int?,
    val noIndexByAdmin: Boolean?,
    val noIndexBySystem: Boolean?,
    val order: Int?,
    val stateFaName: String?,
    val stateId: Int?,
    val timeZone: String?
)
