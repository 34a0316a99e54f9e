/*
 * Draws one province's city rows inside a FlowRow. Each non-null city gets a row with a checkbox
 * and its name, shown only while the shared `expanded` state is true. Tapping the row reports
 * through CityNameClick and tapping the checkbox through CityCheckedChange, and both reach the
 * same `onCityChecked`. With `allSelected` true, every row shows as checked, the checkbox is
 * disabled and the row takes no clicks.
 */
package app.province.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.Province
import app.ui2.OtgCheckbox
import components.clickableItem
import app.theme.AppColors
import theme.OtgTxt

@OptIn(ExperimentalLayoutApi::class)
class CityChipsContent(
    val province: Province,
    val expanded: MutableState<Boolean>,
    val onCityChecked: (String) -> Unit,
    val allSelected: Boolean,
    val selectedCities: List<String>
) {
    @Composable
    fun invoke(scope: FlowRowScope) {
        with(scope) {
            // A collapsed province shows no cities
            val cities = province.cities?.take(if (expanded.value) Int.MAX_VALUE else 0)?.filterNotNull()
            // This is null when the province has no city list, and then nothing is drawn. Example:
            // with expanded false, take(0) gives an empty list and no rows; with expanded true,
            // every non-null city is kept.
            if (cities != null) {
                for (city in cities) {
                    // Handlers are remembered per callback and city, so recomposition reuses one
                    // instance while those keys hold.
                    val onClick = remember(onCityChecked, city) { CityNameClick(onCityChecked, city) }
                    // weight(1f) splits each flow row's width evenly, so with the caller's
                    // two-item cap two cities each get half.
                    Row(
                        modifier = Modifier.weight(1.0F).padding(horizontal = 16.dp, vertical = 8.dp)
                            .then(if (allSelected) Modifier else Modifier.clickableItem(onClick)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null city code never matches, because `selectedCities` holds no nulls.
                        val checked = allSelected || selectedCities.any { it == city.code }
                        OtgCheckbox(
                            checked = checked,
                            colors = CheckboxDefaults.colors(checkedColor = AppColors.current.checkboxChecked),
                            enabled = !allSelected,
                            onCheckedChange = remember(allSelected, onCityChecked, city) {
                                CityCheckedChange(allSelected, onCityChecked, city)
                            }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = city.name ?: "",
                            style = OtgTxt.current.cityLabel
                        )
                    }
                }
            }
        }
    }
}
