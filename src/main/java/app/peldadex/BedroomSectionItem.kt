package app.peldadex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import app.booking.ui.AmenityCounter
import androidx.compose.ui.res.stringResource
import app.R

/**
 * A composable function that displays the bedding section within a `LazyColumn`.
 *
 * This `LazyItem` implementation shows the blanket count and description and passes
 * their changes to the ViewModel.
 *
 * @param viewModel The ViewModel handling the business logic and state updates.
 * @param state The MutableState object holding the current bedroom data (`BedroomAndLivingRoomState`).
 */
@Composable
fun LazyItemScope.BedroomSectionItem(
    viewModel: BedroomLivingViewModel,
    state: MutableState<BedroomAndLivingRoomState>
) = AmenityCounter(
    title = stringResource(R.string.mattress_headboard),
    subtitle = stringResource(R.string.increase_the_number_of_mattress),
    isEnabled = true,
    amenityCounterTitle = stringResource(R.string.add_headboard),
    quantity = state.value.blanketCount,
    maxQuantity = null,
    textInputLabel = stringResource(R.string.sheets_comforters_and_accessories),
    textInputValue = state.value.blanketDescription,
    supportingText = null,
    textInputOnValueChange = remember(viewModel) { BlanketDescriptionChanged(viewModel) },
    onQuantityChange = remember(viewModel) { BlanketCountChanged(viewModel) }
)
