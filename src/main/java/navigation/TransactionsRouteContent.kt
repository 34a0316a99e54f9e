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
    // viewModel() reuses one WalletViewModel per owner; the factory runs only on first creation.
    val walletViewModel: WalletViewModel = viewModel(factory = WalletViewModelFactory(container))
    // These route strings repeat those in the NavigateTo classes; change both together.
    CardScreen(
        modifier = Modifier,
        walletViewModel = walletViewModel,
        onBack = onBack,
        onOrganization = { navController.navigate("organization_transactions") },
        onPayment = { navController.navigate("payment_queue") },
        onGift = { navController.navigate("gift") },
    )
}
