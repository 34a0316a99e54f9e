package app.cityselect

import androidx.compose.runtime.MutableState
import app.mapper.MiscUtils
import app.model.RawSearchProvinceEntity

// Below 10 selected cities the city is toggled; at the cap it can only be removed, otherwise the limit flag is raised.
fun CityToggleAction(
    cityItem: RawSearchProvinceEntity.City,
    selectedCities: MutableState<Set<String>>,
    limitReached: MutableState<Boolean>
): (Boolean) -> Unit = {
    if (selectedCities.value.size < 10) {
        selectedCities.value = MiscUtils.toggleInSet(selectedCities.value, cityItem.code)
        // A toggle that goes through always clears the limit flag.
        limitReached.value = false
    } else if (cityItem.code in selectedCities.value) {
        // At the cap of 10 this leaves 9, so the next call takes the toggle branch again.
        selectedCities.value = selectedCities.value - cityItem.code
    } else {
        limitReached.value = true
    }
}
