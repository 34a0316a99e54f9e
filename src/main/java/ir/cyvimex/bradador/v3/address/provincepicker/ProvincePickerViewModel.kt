/*
 * Loads the provinces of one country once, when the view model is created, and shows them in the
 * shared picker list. A tapped province goes back under the key ProvinceSelected as a selection
 * result. The list starts empty and stays empty if the repository call does not return Success.
 */
package ir.cyvimex.bradador.v3.address.provincepicker

import addressstep.Province
import addressstep.ProvinceSelectionResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Ga.NewRoomRegistrationRepositoryImpl
import app.common.result.Result
import ir.cyvimex.bradador.v3.address.PickerList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the address step's province picker: the provinces (states) of the
 * country [countryId], as the registration's API gives them.
 */
class ProvincePickerViewModel(val countryId: Long, repository: NewRoomRegistrationRepositoryImpl) : ViewModel() {
    fun interface Factory {
        fun create(provinces: Long): ProvincePickerViewModel
    }

    private val _provinces = MutableStateFlow<List<Province>>(emptyList())
    val provinces: StateFlow<List<Province>> = _provinces

    init {
        viewModelScope.launch {
            // Runs in the view model's scope, so the load is cancelled when the view model is
            // cleared.
            val result = repository.getProvinces(countryId)
            if (result is Result.Success) {
                // A missing id becomes 0L, and the name prefers faName, then enName, then an empty
                // string. For example, faName null and enName "X" give Province(id, "X").
                _provinces.value = result.value.map { Province(it.id ?: 0L, it.faName ?: it.enName.orEmpty()) }
            }
        }
    }
}

/** Written (it stands nowhere): the province picker's page. */
@Composable
fun ProvincePickerScreen(viewModel: ProvincePickerViewModel) {
    val provinces by viewModel.provinces.collectAsState()
    PickerList(provinces, { it.name }, "ProvinceSelected") { ProvinceSelectionResult(it) }
}
