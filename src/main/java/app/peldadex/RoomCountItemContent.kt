/*
 * Renders the room quantity NumberField, showing bedroomCount plus the number of bedroom areas
 * from countState and sending each edit to ItemCountChangeCallback.
 */
package app.peldadex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.booking.ui.NumberField

class RoomCountItemContent(
    val viewModel : BedroomLivingViewModel,
    val countState : MutableState<BedroomAndLivingRoomState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val quantity = stringResource(R.string.hotel_guest_room_quantity)
        // For example, 3 bedrooms and 2 areas show 5.
        val quantityValue = countState.value.bedroomCount + countState.value.bedRoomAreas.size
        // Keyed on viewModel, so one callback instance survives recompositions.
        val quantityChange = remember(viewModel) { ItemCountChangeCallback(viewModel) }
        NumberField(
            title = quantity,
            value = quantityValue,
            onValueChange = quantityChange
        )
    }
}
