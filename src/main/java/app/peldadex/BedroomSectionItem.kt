package app.peldadex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import app.booking.ui.AmenityCounter
import app.context.StringResources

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
    viewModel: BedroomAndLivingRoomViewModel,
    state: MutableState<BedroomAndLivingRoomState>
) = AmenityCounter(
    icon = null,
    caption = StringResources.getString(R.string.mattress_headboard),
    description = StringResources.getString(R.string.increase_the_number_of_mattress),
    isOptional = false,
    actionCaption = StringResources.getString(R.string.add_headboard),
    count = state.value.blanketCount,
    countHint = null,
    metric = StringResources.getString(R.string.bedding),
    subDescription = state.value.blanketDescription,
    hint = StringResources.getString(R.string.sheets_comforters_and_accessories),
    onSubDescriptionChanged = remember(viewModel) { BlanketDescriptionChanged(viewModel) },
    onCounterChanged = remember(viewModel) { BlanketCountChanged(viewModel) }
)
