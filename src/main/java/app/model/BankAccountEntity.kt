package app.model

/**
 * ownerFullName is stored alongside the split names rather than derived from them.
 */
data class BankAccountEntity(
    val accountId: Long,
    val iban: String,
    val cardNumber: String,
    val ownerFullName: String,
    val ownerFirstName: String,
    val ownerLastName: String,
    val bankName: String,
    val bankId: String,
    val bankIconUrl: String,
) {
    /** An account's details as the user enters them, before the API gives it an id and names. */
    constructor(
        cardNumber: String,
        shebaNumber: String,
        bankId: String,
        ownerLastName: String,
        ownerFirstName: String,
    ) : this(0, shebaNumber, cardNumber, "$ownerFirstName $ownerLastName", ownerFirstName, ownerLastName, "", bankId, "")
}
