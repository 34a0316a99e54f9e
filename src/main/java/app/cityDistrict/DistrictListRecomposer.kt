package app.cityDistrict

import androidx.compose.runtime.Composable
import app.filters.FilterItem

// Renders the district group list for the given items, query and selection
@Composable
fun DistrictListRecomposer(
    items: List<FilterItem>,
    query: String,
    selected: FilterItem?,
    singleSelect: Boolean,
    onSelect: (FilterItem) -> Unit,
) {
    // Passes every argument through unchanged; this function holds no state or logic of its own.
    DistrictGroupList(items, query, selected, singleSelect, onSelect)
}
