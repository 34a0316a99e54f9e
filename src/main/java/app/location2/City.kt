package app.location2

/**
 * Every field is nullable.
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
    val latitude: Double?,
    val longitude: Double?,
    val noIndexByAdmin: Boolean?,
    val noIndexBySystem: Boolean?,
    val order: Int?,
    val stateFaName: String?,
    val stateId: Int?,
    val timeZone: String?
)
