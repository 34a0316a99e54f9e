/*
 * Holds a credit top-up amount and gateway choice, each with an optional error message.
 */
package app.bankcard.model

data class IncreaseCredit(
    val amount: String? = null,
    val gatewayId: Long? = null,
    val amountError: String? = null,
    val gatewayError: String? = null,
)
