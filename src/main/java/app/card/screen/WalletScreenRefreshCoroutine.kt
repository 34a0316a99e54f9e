package app.card.screen

import app.ui2.SwipeableSheetState

internal class WalletScreenRefreshCoroutine(
    private val shopState: SwipeableSheetState
) {
    /**
     * Only expands the shop sheet, suspending until expand returns.
     */
    suspend operator fun invoke() {
        shopState.expand()
    }
}
