/*
 * Adds one lazy-list row per city in list order, and each row is built from the full list and its
 * index.
 */
package app.cityselect

import androidx.compose.foundation.lazy.LazyListScope
import app.filters.FilterItem

fun LazyListScope.CityListContent(
    cities: List<FilterItem>,
    onCityClick: (FilterItem) -> Unit
) {
    // Items carry no key, so if the list is reordered, row state follows the position rather than
    // the city.
    items(cities.size) { index ->
        val city = cities[index]
        OptionRowContent(cities, onCityClick, index)
    }
}
