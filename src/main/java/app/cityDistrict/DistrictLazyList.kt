/*
 * Adds one lazy item per district, draws each with DistrictItemList, and passes the same onSelect
 * to every row.
 */
package app.cityDistrict

import androidx.compose.foundation.lazy.LazyListScope
import app.filters.FilterItem

// Lazy list for districts using LazyListScope
fun LazyListScope.DistrictLazyList(items: List<FilterItem>, onSelect: (FilterItem) -> Unit) {
    // With a null key, items are keyed by their position in the list.
    items(
        count = items.size,
        key = null,
        contentType = { index -> NullKeyFunction(items[index]) },
        itemContent = { index -> DistrictItemList(items[index], onSelect) }
    )
}
