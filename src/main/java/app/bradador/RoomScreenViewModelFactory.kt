/*
 * Builds the HouseholdFacilitiesViewModel for RoomAmenitiesRoute from the component's use case.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import renmevex.HouseholdFacilitiesViewModel

class RoomScreenViewModelFactory(
    private val dependencies: RoomRegistrationComponent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // modelClass is ignored, so only a HouseholdFacilitiesViewModel request matches the
        // unchecked cast.
        return HouseholdFacilitiesViewModel(dependencies.buildUseCase()) as T

    }
}
