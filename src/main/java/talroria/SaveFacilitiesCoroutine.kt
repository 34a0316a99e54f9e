/*
 * Validates the distances chosen on the city facilities screen and, if none is missing, saves the
 * room detail with the resulting facility list. The flow reads the current state, marks error
 * flags per facility, publishes that state, and stops if any flag is set. Otherwise it builds
 * RoomCityFacility entries, rebuilds RoomDetail around them, calls the save repository and reports
 * the outcome through the ViewModel's event channel.
 */
package talroria

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.model.distance.CityFacility
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.launch
import room.model.RoomCityFacility
import room.model.RoomDetail
import timber.log.Timber

internal fun CityFacilitiesViewModel.saveFacilities(roomInfo: RoomDetail) {
    // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        // When asOk yields no data, the coroutine ends without validating, saving or sending an
        // event.
        val existingCityFacilities = state.value.cityFacilities.asOk()?.data ?: return@launch
        // Selection is matched by facility name, not by id or object equality.
        val isSelectedList = state.value.selectedFacilities

        val updatedList = existingCityFacilities.toMutableList()

        // Validate Selected Facilities
        for (index in updatedList.indices) {
            val cityFacility = updatedList[index]
            val isSelected = isSelectedList.contains(cityFacility.name)
            // A facility is checked if required, or if selected with at least one distance set;
            // others keep their existing flags. Example: not required, selected, on-foot set,
            // with-car null gives showOnFootDistanceError false and showWithCarDistanceError true.
            if (cityFacility.isRequired || (isSelected && (cityFacility.onFootDistance != null || cityFacility.withCarDistance != null))) {
                updatedList[index] = cityFacility.copy(
                    showOnFootDistanceError = cityFacility.onFootDistance == null,
                    showWithCarDistanceError = cityFacility.withCarDistance == null,
                )
            }
        }

        // State is published before the error check, so the screen shows the flags even when
        // saving stops.
        state.value = state.value.copy(
            cityFacilities = Result2.Ok(updatedList)
        )

        // Any flag left true, including one kept from an earlier update, blocks the save.
        val hasValidationErrors = updatedList.any {
            it.showOnFootDistanceError
                    || it.showWithCarDistanceError
        }

        if (hasValidationErrors)
            return@launch

        val selectedFacilities = state.value.selectedCityFacilities
        val roomFacilityMatches = state.value.getRoomFacilityMatches()
        // Items from getRoomFacilityMatches that lack either distance are dropped.
        val validatedCityFacilities = roomFacilityMatches.filterNot { item ->
            item.onFootDistance == null || item.withCarDistance == null
        }
        // Each item maps with its id in the first and third arguments, the state's roomId, a new
        // CityFacility holding only id, name, isActive and isRequired, and each distance as its
        // enumName or null.
        val facilitiesList: List<RoomCityFacility> = (validatedCityFacilities + selectedFacilities)
            .map { item ->
                RoomCityFacility(
                    item.id,
                    state.value.roomId,
                    item.id,
                    CityFacility(item.id, item.name, item.isActive, item.isRequired),
                    item.onFootDistance?.enumName,
                    item.withCarDistance?.enumName
                )
            }

        // Positional arguments copy roomInfo unchanged except for the literal "LocalAccess" and
        // facilitiesList, so reordering RoomDetail's constructor parameters would silently shift
        // these values.
        val roomInfoNew = RoomDetail(
            roomInfo.address,
            roomInfo.area,
            roomInfo.bedRoom,
            roomInfo.cancelRuleType,
            roomInfo.cancelRuleTypeDescription,
            roomInfo.cancelRuleTypeTitle,
            roomInfo.cancelType,
            roomInfo.checkIn,
            roomInfo.checkInEnd,
            roomInfo.checkInStart,
            roomInfo.checkOut,
            roomInfo.cityId,
            roomInfo.countryId,
            "LocalAccess",
            roomInfo.description,
            roomInfo.descriptionTitle,
            roomInfo.dirtRoadDescription,
            roomInfo.floorType,
            roomInfo.footPathDescription,
            roomInfo.fullTimeReception,
            roomInfo.hasDirtRoad,
            roomInfo.hasFootPath,
            roomInfo.hostId,
            roomInfo.id,
            roomInfo.latitude,
            roomInfo.longitude,
            roomInfo.maxNights,
            roomInfo.minNights,
            roomInfo.ownerType,
            roomInfo.personCapacity,
            roomInfo.extraPersonCapacity,
            roomInfo.rentType,
            roomInfo.roomId,
            roomInfo.roomName,
            roomInfo.roomStatus,
            roomInfo.roomTypeId,
            roomInfo.seoTitle,
            roomInfo.stateId,
            roomInfo.zipCode,
            roomInfo.roomAreas,
            facilitiesList,
            roomInfo.torviDex,
            roomInfo.roomPrice,
            roomInfo.roomMedia,
            roomInfo.ownerDocumentsMedia
        )

        Timber.d("roomInfo: $roomInfoNew")
        val result = roomSaver.repository.saveRoomDetail(roomInfoNew)
        // Channel() has rendezvous capacity, so each send suspends until a collector receives it;
        // any other Result type sends no event.
        if (result is Result.Success) {
            events.send(
                RoomRegistrationEvent.NavigateToNextStep(state.value.roomId)
            )
        } else if (result is Result.Failure) {
            events.send(
                RoomRegistrationEvent.ShowError(result.error)
            )
        }
    }
}
