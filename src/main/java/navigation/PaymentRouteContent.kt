/*
 * Shows the payment queue screen with a container-built view model, and closes it by popping the
 * nav back stack.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.search.results.PaymentQueueScreen
import app.search.results.PaymentQueueViewModel
import app.di.AppContainer

@Composable
internal fun PaymentRouteContent(
    navController: NavHostController,
    container: AppContainer,
) {
    // Reused across recompositions from the current ViewModelStoreOwner; the factory runs only
    // when the view model is first created.
    val viewModel: PaymentQueueViewModel = viewModel(factory = PaymentViewModelFactory(container))
    PaymentQueueScreen(
        viewModel = viewModel,
        onBackClick = { navController.popBackStack() },
    )
}
