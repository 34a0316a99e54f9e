/*
 * Holds per-field validation messages for an add-bank-card form; null means no error.
 */
package app.bankcard.model

data class AddBankCardError(
    val ownerBankAccountError: String? = null,
    val ownerNameError: String? = null,
    val ownerLastNameError: String? = null,
    val shebaNumberError: String? = null,
    val cardNumberError: String? = null,
)
