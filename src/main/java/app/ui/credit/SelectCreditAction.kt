/*
 * Handles a click on a gateway row by sending onSelect a copy of creditInfo with gatewayId set to
 * this gateway's id.
 */
package app.ui.credit

import app.model.PaymentMethod
import app.bankcard.model.IncreaseCredit

class SelectCreditAction(
    private val onSelect: (IncreaseCredit) -> Unit,
    private val creditInfo: IncreaseCredit,
    private val item: PaymentMethod.PaymentGateway
) : () -> Unit {
    override fun invoke() {
        onSelect(creditInfo.copy(
            gatewayId = item.id
        ))
    }
}
