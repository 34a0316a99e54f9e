/*
 * Maps each listing.Result event to a reaction: Failure shows a short error snackbar, Pending
 * navigates back, Idle moves on.
 */
package app.peldadex

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

suspend fun ScreenEventCollector(
    it: listing.Result,
    roomRegistrationState: GenericSnackbarHostState<Result2<String>>,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    when (it) {
        is listing.Result.Failure -> roomRegistrationState.showSnackbarShort(
            Result2.Error(it.error)
        )

        listing.Result.Pending -> navigateBack()
        listing.Result.Idle -> navigateToNextStep()
    }
}
