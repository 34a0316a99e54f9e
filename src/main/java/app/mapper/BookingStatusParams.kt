/*
 * Carries the server status name and instant flag into BookingStatusMapper.
 */
package app.mapper

data class BookingStatusParams(
    val statusName: String?,
    val isInstant: Boolean,
)
