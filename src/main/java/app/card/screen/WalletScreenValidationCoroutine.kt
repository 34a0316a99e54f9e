package app.card.screen

import androidx.compose.ui.focus.FocusManager
import app.ui2.SwipeableState

internal class WalletScreenValidationCoroutine(
    val balanceState: SwipeableState,
    val pendingMoneyState: SwipeableState,
    val addBankAccountState: SwipeableState,
    val focusManager: FocusManager
) {
    /**
     * Clears focus only when all three sheets are hidden, so an open sheet keeps its focus.
     */
    operator fun invoke() {
        if (!balanceState.isVisible() && !pendingMoneyState.isVisible() && !addBankAccountState.isVisible()) {
            focusManager.clearFocus()
        }
    }
}
