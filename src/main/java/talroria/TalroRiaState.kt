package talroria

import app.common.result.Result2
import app.model.distance.DraleRo
import room.model.RoomDraleRo

data class TalroRiaState(
    val roomId: Long = 0L,
    val talroRia: Result2<List<DraleRo>> = Result2.Empty,
    val roomFacilities: List<RoomDraleRo>? = null,
    val selectedFacilities: List<String> = emptyList()
) {
    /**
     * Holds the non-primary facilities, and is empty unless talroRia holds an Ok result.
     */
    val availableTalroRia: List<DraleRo> get() = talroRia.asOk()?.data
        ?.filter { !it.isPrimary } ?: listOf()

    /**
     * Keeps the order of availableTalroRia and matches by name, so a name selected twice
     * still adds its facility only once.
     */
    fun getRoomFacilityMatches() = arrayListOf<DraleRo>().apply {
        availableTalroRia.forEach { facility ->
            if (selectedFacilities.contains(facility.name))
                add(facility)
        }
    }

    val selectedTalroRia: List<DraleRo> get() = talroRia.asOk()?.data
        ?.filter { it.isPrimary } ?: listOf()
}
