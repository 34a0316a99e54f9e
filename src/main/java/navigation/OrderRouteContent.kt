/*
 * Shows the organization transactions screen with a view model built from the app container. Back
 * is wired to popping the nav stack.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui.list.OrganizationTransactionsScreen
import app.ui.list.OrganizationTransactionsViewModel
import app.di.AppContainer

@Composable
internal fun OrderRouteContent(
    navController: NavHostController,
    container: AppContainer,
) {
    // The factory is used only when the current ViewModelStoreOwner holds no instance yet;
    // otherwise the stored instance is returned.
    val viewModel: OrganizationTransactionsViewModel =
        viewModel(factory = OrderViewModelFactory(container))
    OrganizationTransactionsScreen(
        viewModel = viewModel,
        onBack = { navController.popBackStack() },
    )
}
