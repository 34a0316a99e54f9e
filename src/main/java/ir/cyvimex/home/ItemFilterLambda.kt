/*
 * Options-click callback that stores a Booking as selected in the view model's screen state and
 * raises an event asking for the bottom sheet.
 */
package ir.cyvimex.home

import app.common.result.ConsumableEvent
import home.screen.Booking
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.flow.MutableStateFlow

class ItemFilterLambda(
    private val fragment: HomeFragment,
) : Function1<Booking, Unit> {
    override fun invoke(item: Booking) {
        val viewModel: HomeViewModel = fragment.viewModel
        val state: MutableStateFlow<HomeScreenState> = viewModel.state
        // A new ConsumableEvent is built on each call, so a repeated click yields a new event even
        // if selected is unchanged.
        state.value = state.value.copy(selected = item, showBottomSheet = ConsumableEvent(true))
    }
}
