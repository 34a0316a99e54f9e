/*
 * Builds a navigation graph with a single route, "booking_preview", that renders
 * BookingPreviewScreen. The view model and all callbacks pass straight through, so any move away
 * from the preview is handled by the caller.
 */
package app.prirodor

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import prirodor.BookingPreviewScreen
import prirodor.BookingPreviewViewModel

@Composable
fun BookingPreviewNavHost(
    navController: NavHostController,
    viewModel: BookingPreviewViewModel,
    onNavigateToBookingFlow: (Long) -> Unit,
    navigateToBookingsList: () -> Unit,
    onBack: () -> Unit,
) {
    // startDestination must name a route registered in this graph, and here both use the same
    // literal.
    NavHost(navController = navController, startDestination = "booking_preview") {
        composable("booking_preview") {
            // The caller's viewModel instance is reused here rather than created for this
            // destination.
            BookingPreviewScreen(
                viewModel = viewModel,
                onNavigateToBookingFlow = onNavigateToBookingFlow,
                navigateToBookingsList = navigateToBookingsList,
                onBack = onBack
            )
        }
    }
}
