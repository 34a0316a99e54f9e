/*
 * Renders a full-width button that passes its own city to onCityClick when pressed.
 */
package app.cityselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filters.FilterItem
import app.theme.ButtonWithShape

@Composable
fun ColumnScope.CityItemButton(onCityClick: (FilterItem) -> Unit, city: FilterItem) {
    // The click lambda captures city at composition time, so a new city argument only takes effect
    // on recomposition.
    ButtonWithShape(
        onClick = CityClickAction(onCityClick, city),
        modifier = Modifier.fillMaxWidth(),
        text = OtgPrimaryTextLambda
    )
}
