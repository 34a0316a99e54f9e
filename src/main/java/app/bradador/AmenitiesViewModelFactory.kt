package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.BradaDorComponent
import app.citypicker.di2.BradaDorModule
import telvivio.RoomDetailViewModel

class AmenitiesViewModelFactory(
    private val appComponent: BradaDorComponent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = appComponent as BradaDorModule
        // Ignores modelClass and always returns RoomDetailViewModel. Any other requested type
        // fails at the caller.
        return RoomDetailViewModel(component.buildUseCase()) as T
    }
}
