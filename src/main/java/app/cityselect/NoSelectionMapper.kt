package app.cityselect

import app.filters.FilterItem

// Items carry no content type.
fun NoSelectionMapper(): (FilterItem) -> Any? {
    // Returns null for every item, so all rows share one type.
    return { null }
}
