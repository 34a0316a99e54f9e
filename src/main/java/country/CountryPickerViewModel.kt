/*
 * Loads the country list once, when the view model is created, and exposes it as a StateFlow that
 * starts empty.
 */
package country

import Ga.NewRoomRegistrationRepositoryImpl
import addressstep.Country
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the address step's country picker: the countries that the
 * registration's API gives.
 */
class CountryPickerViewModel(repository: NewRoomRegistrationRepositoryImpl) : ViewModel() {
    private val _countries = MutableStateFlow<List<Country>>(emptyList())
    val countries: StateFlow<List<Country>> = _countries

    init {
        // The fetch runs in viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch {
            val result = repository.getCountries()
            // Any result other than Success leaves the list empty and exposes no error.
            if (result is Result.Success) {
                // A null id becomes 0. The name is faName, else enName, else an empty string.
                _countries.value = result.value.map { Country(it.id ?: 0L, it.faName ?: it.enName.orEmpty()) }
            }
        }
    }
}
