/*
 * ViewModel factory that casts the component to RoomRegistrationModule, throwing
 * ClassCastException otherwise, and returns a RoomCapacityViewModel built from buildUseCase(),
 * whatever modelClass was requested.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import app.roomcapacity.RoomCapacityViewModel

class BuildingInfoViewModelFactory(private val component: RoomRegistrationComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val module = (component as RoomRegistrationModule)
        @Suppress("UNCHECKED_CAST")
        return RoomCapacityViewModel(module.buildUseCase()) as T

    }

}
