/*
 * Holds nullable host booking counts and a total income. The explicit import makes totalIncome use
 * UInt from app.common.result, shadowing Kotlin's built-in UInt.
 */
package host.dashboard

import app.common.result.UInt

data class HostBookingsSummary(
    val id: Int?,
    val activeRoomsCount: Int?,
    val waitingForApprovalRoomsCount: Int?,
    val totalBookings: Int?,
    val totalBookingsAccepted: Int?,
    val totalBookingsRejected: Int?,
    val totalIncome: UInt?
)
