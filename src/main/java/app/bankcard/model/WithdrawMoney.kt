/*
 * Holds a withdrawal amount as text plus an optional error message.
 */
package app.bankcard.model

data class WithdrawMoney(
    val amount: String? = null,
    val amountError: String? = null,
)
