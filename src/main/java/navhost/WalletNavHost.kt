package navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.card.screen.CardScreen
import app.card.screen.WalletViewModel
import app.ui.composables.GiftTransactionsScreen
import app.ui.composables.GiftTransactionsViewModel
import navigation.PaymentRouteContent
import timber.log.Timber
import wallet.WalletComponent

/**
 * The wallet's screens. Its one destination is the wallet, app/card/screen/CardScreen on the
 * fragment's WalletViewModel (the fragment made it in its own store from the component's factory);
 * the gift card opens "gift", the gift credit's report (app/ui/composables/GiftTransactionsScreen),
 * the blocked card "payment_queue" (navigation/PaymentRouteContent). navigateUp leaves the wallet.
 */
@Composable
fun WalletNavHost(
    navHostController: NavHostController,
    daggerComponent: WalletComponent,
    navigateUp: () -> Unit,
) {
    // Read outside the NavHost, so it is the fragment's store and its view model.
    val viewModel: WalletViewModel = viewModel(factory = daggerComponent.viewModelFactoryProvider.get())
    // The organization wallet's "organization_transactions" (the navigation package) is not in the
    // build; a card whose route this host lacks is logged and stays.
    val navigateTo: (String) -> Unit = { route ->
        if (navHostController.graph.findNode(route) != null) navHostController.navigate(route)
        else Timber.w("wallet: no destination for %s", route)
    }
    NavHost(navController = navHostController, startDestination = "wallet") {
        composable("wallet") {
            CardScreen(
                modifier = Modifier,
                viewModel = viewModel,
                navigateToOrganizationTransaction = { navigateTo("organization_transactions") },
                navigateToPaymentQueue = { navigateTo("payment_queue") },
                navigateToGift = { navigateTo("gift") },
                onBackClick = navigateUp,
            )
        }
        composable("gift") {
            val giftViewModel: GiftTransactionsViewModel = viewModel(factory = daggerComponent.giftTransactionsViewModelFactory)
            GiftTransactionsScreen(viewModel = giftViewModel, onBackClick = { navHostController.popBackStack() })
        }
        composable("payment_queue") { PaymentRouteContent(navHostController, daggerComponent) }
    }
}
