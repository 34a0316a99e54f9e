/*
 * Updates a shared set of selected city codes when a city's checkbox changes, keeping the set to
 * at most ten codes and setting or clearing a shared warning flag.
 */
package app.cityselect

import androidx.compose.runtime.MutableState
import app.model.RawSearchProvinceEntity
import app.mapper.MiscUtils

class CityToggleCallback(
    val city: RawSearchProvinceEntity.City,
    val selectedCities: MutableState<Set<String>>,
    val showLimitWarning: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val code = city.code
        // Holds the current selection count, not a limit.
        val maxSelectedCities = selectedCities.value.size
        // Up to 10 cities can be selected; at the limit only deselecting is allowed
        if (maxSelectedCities < 10) {
            selectedCities.value = MiscUtils.toggleInSet(selectedCities.value, code)
            showLimitWarning.value = false
        } else if (selectedCities.value.contains(code)) {
            selectedCities.value = selectedCities.value - code
        } else {
            // With ten codes already selected, an eleventh is refused and only the warning flag is
            // set.
            showLimitWarning.value = true
        }
    }
}
