/*
 * Top list item of the wallet screen: shows the balance when the state has one, then fixed
 * spacing.
 */
package app.card.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.toIntSafe
import app.transaction.showWalletBalance

@Composable
internal fun LazyItemScope.WalletHeaderItemContent(
    uiState: WalletV2State
) {
    // With a null balance only the 12dp spacer is drawn, so the gap before the next item remains.
    uiState.balance?.let { balance ->
        showWalletBalance(totalBalance = toIntSafe(balance.totalBalance))
    }
    Spacer(Modifier.height(12.dp))
}
