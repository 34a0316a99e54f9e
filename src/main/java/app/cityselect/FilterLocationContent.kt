/*
 * Draws location items through roomTypesSection, handing them over as room types along with the
 * selected ids and the id-toggle callback.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.model.RawSearchFilterEntity.FilterGroup

@Composable
fun FilterLocationContent(
    locations: List<FilterGroup.FilterItem>,
    selectedIds: Set<Long>,
    onLocationToggle: (Long) -> Unit,
) {
    roomTypesSection(
        roomTypes = locations,
        selectedTypeIds = selectedIds,
        onTypeToggle = onLocationToggle,
    )
}
