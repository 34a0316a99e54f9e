/*
 * Defines the events CardScreen passes to viewModel.onEvent: the objects carry no data, while the
 * data classes carry the edited bank card, credit increase or withdrawal values.
 */
package app.card.screen

import app.bankcard.model.BankCardInfo
import app.bankcard.model.IncreaseCredit
import app.bankcard.model.WithdrawMoney

sealed class CardScreenEvent {
    object BackClick : CardScreenEvent()
    object NavigateBack : CardScreenEvent()
    data class EditBankCardInfo(val card: BankCardInfo) : CardScreenEvent()

    data class IncreaseCreditInfoChange(val increaseCreditData: IncreaseCredit) : CardScreenEvent()

    data class WithdrawInfoChange(val withdrawInfo: WithdrawMoney) : CardScreenEvent()

    object Refresh : CardScreenEvent()

    object Retry : CardScreenEvent()

    object Dismiss : CardScreenEvent()
}
