package lp

import androidx.lifecycle.ViewModel
import ir.cyvimex.remote.model.room.search.SearchBoxCities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Written (it stands nowhere): the box city picker sheet's state: the box's cities and the one picked. */
data class BoxCityPickerState(
    val cities: List<SearchBoxCities.ProvinceItem.CityItem> = emptyList(),
    val picked: SearchBoxCities.ProvinceItem.CityItem? = null,
)

/**
 * Written (it stands nowhere): the box city picker sheet's view model. Its list is the box's cities
 * (nothing hands the sheet a box, so it starts empty, as the box city dialog's list does); a city's
 * row picks it.
 */
class BoxCityPickerViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(BoxCityPickerState())
    val state: StateFlow<BoxCityPickerState> get() = mutableState

    fun pickCity(city: SearchBoxCities.ProvinceItem.CityItem) {
        mutableState.value = mutableState.value.copy(picked = city)
    }
}
