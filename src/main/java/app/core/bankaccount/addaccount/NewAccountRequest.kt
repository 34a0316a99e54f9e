package app.core.bankaccount.addaccount

import app.model.BankEntity

/** Written (it stands nowhere): the older new account form's values, checked and ready to send. */
data class NewAccountRequest(
    val firstName: String?,
    val lastName: String?,
    val bank: BankEntity?,
    val accountNumber: String?,
    val cardNumber: String?,
    val shebaNumber: String?,
)
