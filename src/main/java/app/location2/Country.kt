package app.location2

/**
 * Coordinates are Double, as in City and Province. Every field may be null.
 */
data class Country(
    val agencyId: Int?,
    val alternativeNames: String?,
    val code: String?,
    val countryId: Int?,
    val createdBy: String?,
    val currencyId: Int?,
    val description: String?,
    val enName: String?,
    val faName: String?,
    val id: Long?,
    val isArchived: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val timeZone: String?
)
