/*
 * Groups four nullable tracking strings with a non-null creationDate held as a Long.
 */
package app.model

data class SafarMarketInfo(
    val utmSource: String?,
    val safarmarketId: String?,
    val utmMedium: String?,
    val utmTerm: String?,
    val creationDate: Long
)
