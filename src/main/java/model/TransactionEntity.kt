package model

import app.model.Transaction
import java.util.Date

/**
 * One transaction of a booking's factor (FactorController's rows): its id, title, description,
 * direction and amount, and what each kind adds.
 */
sealed class TransactionEntity {
    abstract val id: Long
    abstract val title: String
    abstract val description: String
    abstract val type: Transaction.Type
    abstract val amount: Double

    /**
     * A refund of cancelled nights: [label] is how it was paid, [activateDate] when it is due,
     * [first] the nights' price, [second] the amount transferred back, [third] the commission kept.
     */
    data class Cancellation(
        override val id: Long,
        override val title: String,
        override val description: String,
        override val type: Transaction.Type,
        override val amount: Double,
        val label: String,
        val activateDate: Date?,
        val first: String,
        val second: String,
        val third: String,
    ) : TransactionEntity()

    /** A payment, a deposit or the host's share: its [status], [date] and how it was paid ([label]). */
    data class Payment(
        override val id: Long,
        override val title: String,
        override val description: String,
        override val type: Transaction.Type,
        override val amount: Double,
        val status: Transaction.Payment.Status,
        val date: Date?,
        val label: String,
    ) : TransactionEntity()

    /** A penalty taken or paid, on [date]. */
    data class Penalty(
        override val id: Long,
        override val title: String,
        override val description: String,
        override val type: Transaction.Type,
        override val amount: Double,
        val date: Date?,
    ) : TransactionEntity()
}
