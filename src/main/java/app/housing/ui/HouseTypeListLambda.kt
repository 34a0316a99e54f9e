/*
 * Renders one room-type option per loaded house-type item. Changing an option's selection toggles
 * that item's id in the shared selection set.
 */
package app.housing.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cityselect.roomTypeOption
import app.common.result.Result2
import app.model.RawSearchFilterEntity

class HouseTypeListLambda(
    private val houseTypes: Result2<List<RawSearchFilterEntity.FilterGroup.FilterItem>>,
    private val selectedIds: MutableState<Set<Long>>
) {
    /**
     * The data is taken through a cast to Result2.Success, so any other Result2 value makes this
     * throw a ClassCastException.
     */
    @Composable
    operator fun invoke() {
        (houseTypes as Result2.Success<List<RawSearchFilterEntity.FilterGroup.FilterItem>>).data.forEach { item ->
            roomTypeOption(
                modifier = Modifier.padding(4.dp),
                title = item.title,
                imageUrl = item.iconUrl,
                selected = selectedIds.value.contains(item.itemId),
                onSelectedChange = remember(selectedIds, item) {
                    {
                        // Assigning the result back to value is what updates the state. Each
                        // option's selected flag then reflects whether the set contains its
                        // itemId.
                        selectedIds.value = toggleInSet(selectedIds.value, item.itemId)
                    }
                }
            )
        }
    }
}
