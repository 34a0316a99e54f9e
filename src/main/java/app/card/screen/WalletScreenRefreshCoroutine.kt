/*
 * Expands the given swipeable sheet when invoked, nothing else.
 */
package app.card.screen

import app.ui2.SwipeableState

internal class WalletScreenRefreshCoroutine(
    private val shopState: SwipeableState
) {
    suspend operator fun invoke() {
        shopState.expand()
    }
}
