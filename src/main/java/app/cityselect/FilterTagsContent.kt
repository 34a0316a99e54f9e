/*
 * Passes the tag groups, the selected tag ids and the toggle callback into amenitiesSection, which
 * names them as amenities.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import app.model.RawSearchFilterEntity

@Composable
fun FilterTagsContent(
    tags: List<RawSearchFilterEntity.FilterGroup>,
    selectedTagIds: Set<Long>,
    onTagToggle: (Long) -> Unit,
) {
    amenitiesSection(
        amenities = tags,
        selectedAmenityIds = selectedTagIds,
        onAmenityToggle = onTagToggle,
    )
}
