package app.province.filter

import app.filter.Province

/**
 * Click handler for a city row; reports the city's code to [onCityChecked].
 */
class CityNameClick(
    val onCityChecked: (String) -> Unit,
    val city: Province.City
) : () -> Unit {
    /**
     * A city with a null code is reported as an empty string.
     */
    override fun invoke() {
        onCityChecked(city.code ?: "")
    }
}
