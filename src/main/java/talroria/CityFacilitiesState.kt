/*
 * Holds the screen's immutable state, which is replaced by copies. Derived values split the loaded
 * facilities by isPrimary: non-primary ones are available and primary ones count as selected.
 * getRoomFacilityMatches keeps available facilities whose names are in selectedFacilities. When
 * nothing is loaded, all of these are empty.
 */
package talroria

import app.common.result.Result2
import app.model.distance.CityFacility
import room.model.RoomCityFacility

data class CityFacilitiesState(
    val roomId: Long = 0L,
    val cityFacilities: Result2<List<CityFacility>> = Result2.Empty,
    val roomFacilities: List<RoomCityFacility>? = null,
    val selectedFacilities: List<String> = emptyList()
) {
    val availableCityFacilities: List<CityFacility> get() = cityFacilities.asOk()?.data
        ?.filter { !it.isPrimary } ?: listOf()

    fun getRoomFacilityMatches() = arrayListOf<CityFacility>().apply {
        availableCityFacilities.forEach { facility ->
            if (selectedFacilities.contains(facility.name))
                add(facility)
        }
    }

    val selectedCityFacilities: List<CityFacility> get() = cityFacilities.asOk()?.data
        ?.filter { it.isPrimary } ?: listOf()
}
