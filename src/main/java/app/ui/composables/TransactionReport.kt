package app.ui.composables

import java.util.Date

/**
 * One row of a gift or organization credit report. Missing amounts are 0 and a missing id is -1.
 */
data class TransactionReport(
    val transactionId: Long,
    val title: String,
    val description: String?,
    val note: String?,
    val deposit: Double,
    val withdraw: Double,
    val remaining: Double,
    val createdOn: Date?,
    val createdOnPersian: String?,
)
