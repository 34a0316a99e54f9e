/*
 * Lays out a two-button bar inside a flow row. One button passes the given city to onCityClick.
 * The other empties the search and then calls onDone.
 */
package app.cityselect

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.filters.FilterItem
import app.ui2.PairAction

@Composable
fun FlowRowScope.CityBottomAppBar(
    onCityClick: (FilterItem) -> Unit,
    city: FilterItem,
    onSearchChange: (String) -> Unit,
    onDone: () -> Unit
) {
    PairAction(
        { CityItemButton(onCityClick, city) },
        { SearchClearButton(onSearchChange, onDone) }
    )
}
