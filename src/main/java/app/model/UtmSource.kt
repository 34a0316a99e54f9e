/*
 * Immutable pair of an optional UTM source string and a creation time stored as a Long.
 */
package app.model

data class UtmSource(
    val utmSource: String?,
    val creationDate: Long
)
