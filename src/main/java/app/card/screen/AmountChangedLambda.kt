/*
 * Forwards an amount change to the view model as a WithdrawInfoChange, copying only the new amount
 * into the withdraw data held by the captured state.
 */
package app.card.screen

import app.bankcard.model.WithdrawMoney

class AmountChangedLambda(
    private val viewModel: WalletViewModel,
    private val state: WalletV2State
) : (WithdrawMoney) -> Unit {
    override fun invoke(p1: WithdrawMoney) {
        viewModel.onEvent(
            CardScreenEvent.WithdrawInfoChange(
                state.withdrawMoneyData.copy(
                    amount = p1.amount
                )
            )
        )
    }
}
