/*
 * Draws filter items through rulesSection, passing the item list, the set of selected ids and the
 * id-toggle callback unchanged.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.model.RawSearchFilterEntity.FilterGroup

@Composable
fun FilterAmenitiesContent(
    amenities: List<FilterGroup.FilterItem>,
    selectedIds: Set<Long>,
    onAmenityToggle: (Long) -> Unit,
) {
    rulesSection(
        amenities = amenities,
        selectedAmenityIds = selectedIds,
        onAmenityToggle = onAmenityToggle,
    )
}
