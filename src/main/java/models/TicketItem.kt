package models

/** Written (it stands nowhere): one withdraw request as the tickets list shows it. */
data class TicketItem(
    val id: Long,
    val info: String,
    val title: String,
    val subtitle: String,
    val caption: String,
    val amount: Double,
    val status: Status,
) {
    enum class Status { Pending, WrongAccountNumber, Accepted, Denied }
}
