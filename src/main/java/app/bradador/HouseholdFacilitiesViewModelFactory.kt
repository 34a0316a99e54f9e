/*
 * Builds the KitchenViewModel for HouseholdFacilitiesRoute from the component's use case.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import torlatix.KitchenViewModel

class HouseholdFacilitiesViewModelFactory(
    private val dependencies: RoomRegistrationComponent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so callers must request KitchenViewModel for the unchecked cast
        // to hold.
        return KitchenViewModel(dependencies.buildUseCase()) as T
    }

}
