package talroria

import app.common.result.Result2
import app.model.distance.CityFacility
import room.model.RoomCityFacility

data class TalroRiaState(
    val roomId: Long = 0L,
    val talroRia: Result2<List<CityFacility>> = Result2.Empty,
    val roomFacilities: List<RoomCityFacility>? = null,
    val selectedFacilities: List<String> = emptyList()
) {
    /**
     * Holds the non-primary facilities, and is empty unless talroRia holds an Ok result.
     */
    val availableTalroRia: List<CityFacility> get() = talroRia.asOk()?.data
        ?.filter { !it.isPrimary } ?: listOf()

    /**
     * Keeps the order of availableTalroRia and matches by name, so a name selected twice
     * still adds its facility only once.
     */
    fun getRoomFacilityMatches() = arrayListOf<CityFacility>().apply {
        availableTalroRia.forEach { facility ->
            if (selectedFacilities.contains(facility.name))
                add(facility)
        }
    }

    val selectedTalroRia: List<CityFacility> get() = talroRia.asOk()?.data
        ?.filter { it.isPrimary } ?: listOf()
}
