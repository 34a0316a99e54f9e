/*
 * Draws the late-checkout selector for one room as a lazy-list item, followed by spacing and a
 * divider. Current hours, extra price and the request flag come from the booking preview state,
 * while the hour limit and hourly price come from the room item. The selector's two callbacks are
 * emitter objects that turn a flag change and an hour count into view model actions.
 */
package prirodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.LateCheckoutSelector
import booking3.RoomLateCheckoutInfo

@Composable
fun LazyItemScope.CounterItemContent(
    item: RoomLateCheckoutInfo,
    viewModel: BookingPreviewViewModel,
    state: State<BookingPreviewState>
) {
    // Arguments are positional, so their order must match LateCheckoutSelector's parameter list;
    // the hourly price is converted with toInt before it is passed.
    LateCheckoutSelector(
        Modifier,
        state.value.lateCheckoutHoursCount,
        item.maxLanroLioHours,
        item.lanroLioExtraHourlyPrice.toInt(),
        state.value.latCheckoutExtraPrice,
        state.value.needToLateCheckout,
        FlagEventEmitter(
            viewModel
        ),
        IntEventEmitter(
            viewModel
        )
    )
    Spacer(modifier = Modifier.height(20.dp))

    Divider()
    Spacer(modifier = Modifier.height(20.dp))
}
