/*
 * Loads the room's city facilities into state. It first sets Loading, then fetches. On success it
 * sorts the list and overlays walking and driving distances from room facilities with the same id.
 * On failure it stores the error.
 */
package talroria

import app.common.result.ApiResult
import app.common.result.Result2
import app.model.distance.CityFacility
import java.util.Comparator

suspend fun CityFacilitiesViewModel.getCityFacilities() {
    state.value = state.value.copy(cityFacilities = Result2.Loading()) // sets state loading
    val roomId = state.value.roomId
    val result = facilitiesSource.repository.getCityFacilities(roomId)
    when (result) {
        is ApiResult.Success -> {
            var data = result.value.sortedWith(SelectedFirstComparator())
            val roomDistances = state.value.roomFacilities
            // With no room facilities, the sorted list is stored as it is.
            if (!roomDistances.isNullOrEmpty())
                // The first room entry with a matching id wins, and facilities with no match are
                // kept unchanged.
                data = data.map { facility ->
                    roomDistances.firstOrNull { it.cityFacility?.id == facility.id }?.let { match ->
                        facility.copy(
                            onFootDistance = CityFacility.Distance.from(match.walkingDistance),
                            withCarDistance = CityFacility.Distance.from(match.drivingDistance)
                        )
                    } ?: facility
                }
            /* set the result's value to the facilities state */
            state.value = state.value.copy(cityFacilities = Result2.Ok(data))
        }
        is ApiResult.Failure -> {
            state.value = state.value.copy(cityFacilities = Result2.Error(result.error))
        }
    }
}


class SelectedFirstComparator : Comparator<CityFacility> {
    /**
     * The key is !isRequired, and false sorts before true, so required facilities come first.
     * Because sortedWith is stable, the rest keep the repository's order. A null element or a null
     * isRequired makes !! throw.
     */
    override fun compare(o1: CityFacility?, o2: CityFacility?) = compareValuesBy(o1, o2) { !it?.isRequired!! }
}
