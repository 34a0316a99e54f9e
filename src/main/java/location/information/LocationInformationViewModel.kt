package location.information

import app.bradador.BradaDorEvent
import geo.GetCitiesUseCase
import geo.GetCountriesUseCase
import geo.GetProvincesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registration.SaveLocationInformationUseCase

class LocationInformationViewModel(
    val countryRepository: GetCountriesUseCase,
    val provinceRepository: GetProvincesUseCase,
    val cityRepository: GetCitiesUseCase,
    val saveRepository: SaveLocationInformationUseCase,
) : ViewModel() {
    val uiState = MutableStateFlow(LocationInformationScreenState())
    /**
     * Created with default capacity, so send suspends until a collector takes the event, and each
     * event reaches one collector.
     */
    val events = Channel<BradaDorEvent>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Countries load once per view model; viewModelScope cancels the request when the view
        // model is cleared.
        viewModelScope.launch {
            FetchCountriesCoroutine(this@LocationInformationViewModel).run()
        }
    }
}
