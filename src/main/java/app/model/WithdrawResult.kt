package app.model

import java.util.Date

/**
 * One withdraw request of the user's wallet as the app shows it: ticketId keys it in lists.
 */
data class WithdrawResult(
    val ticketId: Long,
    val ticketTitle: String,
    val ticketDescription: String,
    val note: String?,
    val createdOn: Date?,
    val createdOnPersian: String,
    val status: ServerWithdrawTicketStatus,
    val amount: Double,
) {
    enum class ServerWithdrawTicketStatus {
        WaitingForApproval,
        Rejected,
        WrongAccountNumber,
        Unknown,
    }
}
