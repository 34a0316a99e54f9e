/*
 * Immutable pair of flags: whether a day has a check-in and whether it has a check-out.
 */
package app.model

data class HostingDayStatusEntity(
    val hasCheckOut : Boolean,
    val hasCheckIn : Boolean
)
