package ir.cyvimex.bradador.v3.address.citypicker

import Ga.NewRoomRegistrationRepositoryImpl
import addressstep.City
import addressstep.CitySelectionResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import ir.cyvimex.bradador.v3.address.PickerList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the address step's city picker: the cities of the province
 * [provinceId], as the registration's API gives them.
 */
class CityPickerViewModel(val provinceId: Long, repository: NewRoomRegistrationRepositoryImpl) : ViewModel() {
    fun interface Factory {
        fun create(cities: Long): CityPickerViewModel
    }

    private val _cities = MutableStateFlow<List<City>>(emptyList())
    val cities: StateFlow<List<City>> = _cities

    init {
        viewModelScope.launch {
            val result = repository.getCities(provinceId)
            if (result is Result.Success) {
                _cities.value = result.value.map { City(it.id ?: 0L, it.faName ?: it.enName.orEmpty()) }
            }
        }
    }
}

/** Written (it stands nowhere): the city picker's page. */
@Composable
fun CityPickerScreen(viewModel: CityPickerViewModel) {
    val cities by viewModel.cities.collectAsState()
    PickerList(cities, { it.name }, "CitySelected") { CitySelectionResult(it) }
}
