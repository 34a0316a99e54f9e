/*
 * Builds a RoomDetailViewModel from the use case that the room-registration module supplies,
 * whatever class is requested.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import telvivio.RoomDetailViewModel

class AmenitiesViewModelFactory(
    private val appComponent: RoomRegistrationComponent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This cast throws ClassCastException when the injected component is not a
        // RoomRegistrationModule.
        val component = appComponent as RoomRegistrationModule
        return RoomDetailViewModel(component.buildUseCase()) as T
    }
}
