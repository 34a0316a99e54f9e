package previewscreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.prirodor.BookingPreviewNavHost
import prirodor.BookingPreviewViewModel

/**
 * The booking preview's screens in the fragment's Compose host: BookingPreviewNavHost with the
 * fragment's callbacks. The error dialog's "view bookings" (the NavHost's navigateToBookingsList)
 * leaves the preview as back does. openLink (the booking terms) has no place in this version of
 * the screen: no item of it shows the terms' link.
 */
@Composable
fun registerBookingPreview(
    navController: NavHostController,
    viewModel: BookingPreviewViewModel,
    navigateToBookingFlow: (Long) -> Unit,
    openLink: () -> Unit,
    navigateUp: () -> Unit,
) {
    BookingPreviewNavHost(
        navController = navController,
        viewModel = viewModel,
        onNavigateToBookingFlow = navigateToBookingFlow,
        navigateToBookingsList = navigateUp,
        onBack = navigateUp,
    )
}
