package entity

/** Written (it stands nowhere): one wallet transaction as the wallet lists it. */
data class Transaction(
    val id: Long,
    val info: String,
    val footer: String?,
    val title: String,
    val description: String?,
    val amount: Double,
    val date: String,
    val direction: Direction,
    val type: Type,
    val clickable: Boolean,
) {
    enum class Direction { Increase, Decrease, Empty }

    /** What the money moved for; a confirmed withdraw request has a colour of its own. */
    enum class Type { ConfirmWithdrawRequest, Other }
}
