/*
 * Removes the first occurrence of a name from the selected names. An absent name leaves the list
 * unchanged, but the state is still replaced with a copy.
 */
package talroria

import timber.log.Timber

suspend fun CityFacilitiesViewModel.deleteUserSelectedFacility(facilityName: String) {
    try {
        val facilities = state.value.selectedFacilities.toMutableList()
        val indeed = facilities.indexOf(facilityName)
        if (indeed != -1)
            facilities.removeAt(indeed)
        state.value = state.value.copy(selectedFacilities = facilities.toList())
    } catch (e: Exception) {
        Timber.a("Exception in removing facility with name: $facilityName \n Exeption: $e")
    }
}
