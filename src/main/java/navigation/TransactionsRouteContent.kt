/*
 * Shows the card screen with a wallet view model built from the container. Its three links go to
 * the organization_transactions, payment_queue and gift destinations of the given nav controller.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.card.screen.CardScreen
import app.card.screen.WalletViewModel
import app.di.AppContainer

@Composable
internal fun TransactionsRouteContent(
    navController: NavHostController,
    onBack: () -> Unit,
    container: AppContainer,
) {
    val walletViewModel: WalletViewModel = viewModel(factory = WalletViewModelFactory(container))
    // The route strings must match destinations in the controller's graph, since navigate throws
    // IllegalArgumentException for an unknown route. Back goes to the caller's onBack, not to a
    // stack pop.
    CardScreen(
        modifier = Modifier,
        viewModel = walletViewModel,
        onBackClick = onBack,
        navigateToOrganizationTransaction = { navController.navigate("organization_transactions") },
        navigateToPaymentQueue = { navController.navigate("payment_queue") },
        navigateToGift = { navController.navigate("gift") },
    )
}
