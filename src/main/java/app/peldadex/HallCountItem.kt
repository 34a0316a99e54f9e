package app.peldadex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import app.booking.ui.NumberField
import androidx.compose.ui.res.stringResource
import app.R

/**
 * A lazy list item composable function that displays the input field for the number of hall or common areas.
 *
 * Placed within a `LazyColumn`'s content block, it presents a number field allowing the user to modify the `hallCount`.
 *
 * @param viewModel The ViewModel handling the business logic and data updates.
 * @param state The MutableState object holding the current state, used for displaying the `hallCount`.
 */
@Composable
fun LazyItemScope.HallCountItem(
    viewModel: BedroomLivingViewModel,
    state: MutableState<BedroomAndLivingRoomState>
) {
    // The field shows the total number of halls: hallCount plus the hall room areas. For example,
    // hallCount 1 with 2 hall areas shows 3. HallCountChanged turns the typed total back into
    // extras.
    NumberField(
        title = stringResource(R.string.hall_could),
        hint = stringResource(R.string.enter_the_number_of_the_hall),
        value = state.value.run { hallCount + hallAreas.size },
        onValueChange = remember(viewModel) { HallCountChanged(viewModel) }
    )
}
