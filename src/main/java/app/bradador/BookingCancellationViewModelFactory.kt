package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.BradaDorComponent
import app.bradador.ui.RoomPriceViewModel
import app.canvas.CanvasWrapper

class BookingCancellationViewModelFactory(private val dependencies: BradaDorComponent) :
    ViewModelProvider.Factory {

    /**
     * Always builds a RoomPriceViewModel. The use case goes in by position and the canvas
     * repository by name, both from the component.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RoomPriceViewModel(
            dependencies.buildUseCase(),
            canvasRepository = CanvasWrapper(dependencies.buildRemoteService())
        ) as T
    }

}
