package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.BradaDorComponent
import app.citypicker.di2.BradaDorModule
import roomname.RoomNameViewModel

class GeoViewModelFactory(private val component: BradaDorComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless component is a BradaDorModule; modelClass is
        // ignored, so only RoomNameViewModel is produced.
        val module = (component as BradaDorModule)
        @Suppress("UNCHECKED_CAST")
        return RoomNameViewModel(
            state = module.buildUseCase()
        ) as T

    }

}
