/*
 * Sets the focused room index from a room id and attaches a new animation event.
 */
package ir.cyvimex.search.result

import app.common.result.ConsumableEvent
import app.model.EmptySerializable
import search.result.SearchResultViewModel

class SelectedItemUpdater(
    private val viewModel: SearchResultViewModel,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        val state = viewModel.roomsStateView.value
        viewModel.roomsStateView.value = state.copy(
            focusedRoomIndex = state.rooms.items.indexOfFirst {
                it.id == value
            },
            animateOnFocusedRoom = ConsumableEvent(EmptySerializable()),
        )
    }
}
