package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.bradador.ui.RoomPriceViewModel

class BookingCancellationViewModelFactory(private val dependencies: RoomRegistrationComponent) :
    ViewModelProvider.Factory {

    /**
     * Always builds a RoomPriceViewModel. The use case goes in by position and the price
     * repository by name, both from the component.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RoomPriceViewModel(
            dependencies.buildUseCase(),
            priceRepository = dependencies.buildRemoteService()
        ) as T
    }

}
