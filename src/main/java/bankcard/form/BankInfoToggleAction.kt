/*
 * Handles a click on one bank entry in the dropdown. It reports bankInfo with the bank swapped for
 * the chosen one, then flips the shared expanded flag, which closes a menu that is open.
 */
package bankcard.form

import androidx.compose.runtime.MutableState
import app.bankcard.model.BankCardInfo
import app.model.BankEntity

class BankInfoToggleAction(
    private val onBankInfoChange: (BankCardInfo) -> Unit,
    private val bankInfo: BankCardInfo,
    private val bank: BankEntity,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // copy keeps every other field of the bankInfo captured at composition and replaces only
        // bank.
        val brankInfo = bankInfo.copy(bank = bank)
        onBankInfoChange(brankInfo)
        if (expandedState.value) {
            expandedState.value = false
        } else {
            expandedState.value = true
        }

    }

}
