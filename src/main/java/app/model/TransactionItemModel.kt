package app.model

/** One wallet transaction as `app.transaction.TransactionItem` draws it: title, amount, auth code and note. */
data class TransactionItemModel(
    val title: String?,
    val amount: Double?,
    val subtitle: String?,
    val note: String?,
)
