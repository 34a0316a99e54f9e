package app.province.filter

import app.filter.Province

class CityCheckedChange(
    val checked: Boolean,
    val onCityChecked: (String) -> Unit,
    val city: Province.City
) : (Boolean) -> Unit {
    /**
     * `isChecked` is ignored. Only the code reaches the callback, so each call acts as a toggle.
     */
    override fun invoke(isChecked: Boolean) {
        // Single cities are not toggled while the whole province is checked
        if (!checked) {
            onCityChecked(city.code ?: "")
        }
    }
}
