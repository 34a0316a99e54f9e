package app.location2

/**
 * Coordinates are Double, as in Country and City. Every field may be null.
 */
data class Province(
    val agencyId: Int?,
    val alternativeNames: String?,
    val code: String?,
    val countryFaName: String?,
    val countryId: Int?,
    val createdBy: String?,
    val description: String?,
    val enName: String?,
    val faName: String?,
    val id: Long?,
    val isArchived: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val noIndexByAdmin: Boolean?,
    val noIndexBySystem: Boolean?,
    val stateId: Int?,
    val timeZone: String?
)
