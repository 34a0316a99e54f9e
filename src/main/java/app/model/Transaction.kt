package app.model

/**
 * The kinds that a factor's transactions (model.TransactionEntity) carry: which way an amount
 * goes, and a payment's state.
 */
object Transaction {
    /** Reduce is taken from the user (a debit), Add given back to the user, Income earned by the host. */
    enum class Type { Reduce, Add, Income }

    object Payment {
        /** A payment's state, by the server's withdrawStatus name; Paid when the server gives none. */
        enum class Status { Unpaid, Reserved, Paid, Unpayable, Refunded, Failed }
    }
}
