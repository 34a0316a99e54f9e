package app.cityselect

import app.filters.FilterItem

// Content type of the list item at the given index.
fun ItemLookup(contentType: (FilterItem) -> Any?, data: List<FilterItem>): (Int) -> Any? {
    return {
        // The index must lie within data, or lookup throws IndexOutOfBoundsException.
        contentType(data[it])
    }
}
