/*
 * Fetches agency data for a room request and stores either the returned value or the error in the
 * search state's agency field.
 */
package search.result

import app.common.result.Result
import app.common.result.Result2
import app.model.RoomRequest

internal suspend fun SearchResultViewModel.fetchCityAgency(request: RoomRequest) {
        when (val agencyResult = roomRepository.addItem(request)) {
            is Result.Success -> {
                // copy keeps every other field of the current state and replaces only agency.
                _searchState.value = _searchState.value.copy(
                    agency = Result2.Ok(agencyResult.value)
                )
            }
            is Result.Failure -> {
                _searchState.value =
                    _searchState.value.copy(agency = Result2.Error(agencyResult.error))
            }
        }
    }
