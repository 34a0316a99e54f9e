package deeplink

/** Written (it stands nowhere): what a transaction's details open: a booking's or a plain transaction's. */
sealed class TransactionTarget {
    abstract val id: Long

    data class Transaction(override val id: Long) : TransactionTarget()
    data class Booking(override val id: Long) : TransactionTarget()
}
