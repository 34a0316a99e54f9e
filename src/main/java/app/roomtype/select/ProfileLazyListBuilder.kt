/*
 * Builds a lazy list for picking a room type and a rent type. It adds a header, one PageItem row
 * per room type, an expandable toggle and a spacer. When roomRentTypes.hasData() holds, it then
 * adds a label and one selectable row per rent type. A closing spacer is always added. Values are
 * read from the passed states when the list is built, and clicks go back to the view model or
 * enabledState.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.ExpandableToggle
import app.booking.ui.PageItem
import app.bradador.model.RoomType
import app.room2.RoomAttribute
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class ProfileLazyListBuilder(
    private val roomTypesState: MutableState<List<RoomType>>,
    private val uiState: State<RoomTypeState>,
    private val viewModel: RoomTypeViewModel,
    private val enabledState: MutableState<Boolean>
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.item(content = RoomTypeListSingletons.itemHeaderLambda)
        val roomTypes = roomTypesState.value.toImmutableList()
        // With nothing selected, -1L is passed as selectedId, so a row counts as selected only if
        // its room type has id -1.
        val selectedId = uiState.value.selectedRoomTypeId ?: -1L
        val showSelectedError = uiState.value.showSelectedRoomTypeError


        // Each row is keyed by its room type's id.
        scope.items(
            count = roomTypes.size,
            key = { index -> roomTypes[index].id },
        ) { index ->
            PageItem(
                modifier = Modifier.fillMaxWidth(),
                room = roomTypes[index],
                selectedId = selectedId,
                selected = showSelectedError,
                onRoomClick = { room -> ForwardLongToViewModel(viewModel).invoke(room.id) },
            )
        }
        // The toggle's expanded flag is read from enabledState, and its click handler is a
        // BooleanStateSetter over that same state.
        scope.item {
            ExpandableToggle(
                modifier = Modifier.padding(14.dp),
                expanded = enabledState.value,
                onClick = BooleanStateSetter(enabledState),
            )
        }

        scope.item(content = RoomTypeListSingletons.spacerLambda20)

        // If hasData() holds but asOk() gives null, the fallback to an empty list still adds the
        // label but adds no rent-type rows.
        if (uiState.value.roomRentTypes.hasData()) {
            scope.item(content = RoomTypeListSingletons.itemLabelLambda)

            (uiState.value.roomRentTypes.asOk()?.data
                ?.let { lst -> lst.toImmutableList() }
                ?: persistentListOf())
                .run {
                    val selectedRentTypeName = uiState.value.selectedRoomRentTypeName
                    val showSelectedRentTypeError =
                        uiState.value.showSelectedRentTypeError

                    // SelectableItemContent renders each row from this same list, using the
                    // selected name and error flag read above. Choosing a row calls
                    // setSelectedRoomTypeName.
                    scope.items(
                        count = size,
                        // Apart from the room types' keys (their ids), which may be the same numbers.
                        key = { index -> "RentType:" + ItemLabelSelector(this[index]) },
                        itemContent = SelectableItemContent(
                            items = this,
                            selectedName = selectedRentTypeName,
                            showError = showSelectedRentTypeError,
                            onSelect = viewModel::setSelectedRoomTypeName,
                        )
                    )
                }
        }

        // Added whether or not rent-type rows were shown.
        scope.item(content = RoomTypeListSingletons.spacerLambda26)

    }
}
