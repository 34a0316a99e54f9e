package app.card.screen

import androidx.compose.ui.focus.FocusManager
import app.ui2.SwipeableSheetState

internal class WalletScreenValidationCoroutine(
    val balanceState: SwipeableSheetState,
    val pendingMoneyState: SwipeableSheetState,
    val addBankAccountState: SwipeableSheetState,
    val focusManager: FocusManager
) {
    /**
     * Clears focus unless all three sheets are visible, so hiding any one of them drops focus.
     */
    operator fun invoke() {
        if (!balanceState.isVisible || !pendingMoneyState.isVisible || !addBankAccountState.isVisible) {
            focusManager.clearFocus()
        }
    }
}
