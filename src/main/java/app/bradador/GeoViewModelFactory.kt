/*
 * ViewModel factory that casts the component to RoomRegistrationModule, throwing
 * ClassCastException otherwise, and returns a RoomNameViewModel whose state is buildUseCase(),
 * ignoring modelClass.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import roomname.RoomNameViewModel

class GeoViewModelFactory(private val component: RoomRegistrationComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val module = (component as RoomRegistrationModule)
        @Suppress("UNCHECKED_CAST")
        return RoomNameViewModel(
            state = module.buildUseCase()
        ) as T

    }

}
