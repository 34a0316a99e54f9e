/*
 * Applies a form event to the view model's state. A picked item appends its name to the selected
 * names. Typed text asks the repository to create a facility for the current room; on success the
 * facility joins the loaded list and its name is selected, and on failure state is left unchanged.
 */
package talroria

import app.common.result.ApiResult
import app.common.result.Result2

suspend fun CityFacilitiesViewModel.addFacility(event: FormEvent) {
    when (event) {
        is FormEvent.ItemSelected -> {
            // Names are appended even if already present, and a null name is stored as an empty
            // string.
            val facilities = state.value.selectedFacilities + event.item.name.orEmpty()
            state.value = state.value.copy(selectedFacilities = facilities)
        }
        is FormEvent.TextChanged -> {
            val roomId = state.value.roomId
            when (val result = rulesProvider.repository.createCityFacility(roomId, event.text)) {
                is ApiResult.Success -> {
                    // If no loaded list is available, the result is empty and the check below
                    // skips the update, so the new facility is neither shown nor selected.
                    val facilities = if (state.value.cityFacilities.asOk()?.data != null) {
                        state.value.cityFacilities.asOk()?.data.orEmpty() + result.value
                    } else emptyList()

                    if (facilities.isNotEmpty()) {
                        state.value = state.value.copy(
                            cityFacilities = Result2.Ok(facilities),
                            selectedFacilities = state.value.selectedFacilities + result.value.name.orEmpty()
                        )
                    }
                }
                is ApiResult.Failure -> Unit
            }
        }
    }
}
