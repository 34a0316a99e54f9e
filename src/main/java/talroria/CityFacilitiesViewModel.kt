package talroria

import androidx.lifecycle.ViewModel
import app.common.result.Result2
import app.model.distance.CityFacility
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import repository.CityFacilitiesRepository
import holder2.RoomAreaSaveRepo
import repository.RoomRulesContainerRepo

/**
 * ViewModel responsible for managing the state of the City Facilities screen
 * during the room registration process.
 *
 * This class handles:
 * - Managing distance measurements for facility components
 * - Saving facility information through [RoomAreaSaveRepo]
 *
 * @property facilitiesRepository Repository of city facilities.
 * @property roomSaver Used to persist room information.
 * @property rulesProvider Repository of room rules.
 */
internal class CityFacilitiesViewModel(
    private val facilitiesRepository: CityFacilitiesRepository,
    internal val roomSaver: RoomAreaSaveRepo,
    private val rulesProvider: RoomRulesContainerRepo,
) : ViewModel() {

    /**
     * Holds the whole screen state; every update below swaps in a new copy rather than mutating
     * it.
     */
    val state = MutableStateFlow(CityFacilitiesState())

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives the event.
     */
    internal val events = Channel<RoomRegistrationEvent>()
    /**
     * Each event goes to one collector only and is not replayed to later collectors.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * Updates the on-foot distance for a given facility item within the city facilities list.
     *
     * It updates the `onFootDistance` field and resets the on-foot distance error flag.
     *
     * @param item The [CityFacility] item whose distance is being updated.
     * @param distance The new selected [CityFacility.DistanceTime] value.
     */
    fun setStartDistance(item: CityFacility, distance: CityFacility.DistanceTime) {
        // Does nothing unless the facilities are loaded as Ok.
        val updatedList = state.value.cityFacilities.asOk()?.data?.toMutableList() ?: return
        // item must equal an element of the current list, or indexOf gives -1 and the assignment
        // throws; with duplicates only the first match changes.
        val index = updatedList.indexOf(item)

        updatedList[index] = updatedList[index].copy(
            showOnFootDistanceError = false,
            onFootDistance = distance
        )
        // A fresh list inside a new state is published so collectors see a changed value.
        state.value = state.value.copy(
            cityFacilities = Result2.Ok(updatedList.toList())
        )
    }

    /**
     * Updates the with-car distance of a city facility in the list.
     *
     * It also resets the with-car distance error flag when a new distance is selected.
     *
     * @param item The [CityFacility] item to be updated.
     * @param distance The selected [CityFacility.DistanceTime] value.
     */
    fun setEndDistance(item: CityFacility, distance: CityFacility.DistanceTime) {
        // Same flow as setStartDistance, but for the with-car distance and its error flag.
        val updatedList = state.value.cityFacilities.asOk()?.data?.toMutableList() ?: return
        val index = updatedList.indexOf(item)

        updatedList[index] = updatedList[index].copy(
            showWithCarDistanceError = false,
            withCarDistance = distance
        )
        state.value = state.value.copy(
            cityFacilities = Result2.Ok(updatedList.toList())
        )
    }
}
