package location.information

import app.bradador.RoomRegistrationEvent
import app.domain.wrapper.RepositoryHolder
import app.itemmodels.ItemDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LocationInformationViewModel(
    val countryRepository: RepositoryHolder,
    val provinceRepository: RepositoryHolder,
    val cityRepository: RepositoryHolder,
    val saveRepository: RepositoryHolder,
) : ViewModel() {
    val uiState = MutableStateFlow(LocationInformationScreenState())
    /**
     * Created with default capacity, so send suspends until a collector takes the event, and each
     * event reaches one collector.
     */
    val events = Channel<RoomRegistrationEvent>()
    val eventFlow = events.receiveAsFlow()

    init {
        // Countries load once per view model; viewModelScope cancels the request when the view
        // model is cleared.
        viewModelScope.launch {
            FetchCountriesCoroutine(this@LocationInformationViewModel).run()
        }
    }

    /** Loads the provinces of country [countryId] (the selections stay as they are). */
    fun fetchProvinces(countryId: Long) {
        viewModelScope.launch { FetchProvincesCoroutine(this@LocationInformationViewModel, countryId).run() }
    }

    /** Loads the cities of province [provinceId] (the selections stay as they are). */
    fun fetchCities(provinceId: Long) {
        viewModelScope.launch { FetchCitiesCoroutine(this@LocationInformationViewModel, provinceId).run() }
    }

    fun onCountryItemSelected(item: ItemDataModel) = OnLocationSelected(this).invoke(item)

    fun onProvinceItemSelected(item: ItemDataModel) = OnPlaceSelected(this).invoke(item)

    fun onCityItemSelected(item: ItemDataModel) = OnCoordinateUpdated(this).invoke(item)

    /** Saves the form for room [roomId] when it is complete, else flags the missing fields. */
    fun doValidationsAndSave(roomId: Long) = DoValidationsAndSaveCoroutine(this, roomId).invoke()
}
