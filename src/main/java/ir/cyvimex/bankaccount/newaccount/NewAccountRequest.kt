package ir.cyvimex.bankaccount.newaccount

/** The new account form's values as NewAccountFragment reads them on submit. */
data class NewAccountRequest(
    val bankName: String,
    val bankNumber: String,
    val bankShaba: String,
    val bankOwnerName: String,
)
