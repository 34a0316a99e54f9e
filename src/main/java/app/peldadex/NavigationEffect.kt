/*
 * Passes blockDoorsId to the view model's onValueChanged, then suspends collecting its event flow
 * and hands each event to ScreenEventCollector until the flow ends or the caller is cancelled.
 */
package app.peldadex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

suspend fun NavigationEffect(
    viewModel: BedroomLivingViewModel,
    blockDoorsId: Long,
    roomRegistrationState: GenericSnackbarHostState<Result2<String>>,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    viewModel.onValueChanged(blockDoorsId)
    viewModel.eventFlow.collect {
        ScreenEventCollector(
            it = it,
            roomRegistrationState = roomRegistrationState,
            navigateBack = navigateBack,
            navigateToNextStep = navigateToNextStep
        )
    }
}
