package addressstep

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.common.result.AppError
import app.common.result.ConsumableEvent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import model.Trigger

/** Written (it stands nowhere): a country, province or city of the room's address. */
@Parcelize
data class Country(val id: Long, val name: String) : Parcelable

@Parcelize
data class Province(val id: Long, val name: String) : Parcelable

@Parcelize
data class City(val id: Long, val name: String) : Parcelable

/** Written: what the pickers hand back to the address step through its saved state. */
@Parcelize
data class CountrySelectionResult(val country: Country) : Parcelable

@Parcelize
data class ProvinceSelectionResult(val province: Province) : Parcelable

@Parcelize
data class CitySelectionResult(val city: City) : Parcelable

/** Written: opens the province picker with the country whose provinces it lists. */
data class ProvincePickerDirections(val countryId: Long) : NavDirections {
    override val actionId: Int get() = R.id.step_province_picker
    override val arguments: Bundle get() = Bundle().apply { putLong("provinces", countryId) }
}

/** Written: opens the city picker with the province whose cities it lists. */
data class CityPickerDirections(val provinceId: Long) : NavDirections {
    override val actionId: Int get() = R.id.step_city_picker
    override val arguments: Bundle get() = Bundle().apply { putLong("cities", provinceId) }
}

/**
 * Written (it stands nowhere): the address step of the room registration (`bradador/v3`): the
 * room's country, province and city, each chosen in its picker; the fragment writes
 * [mutableState] with the pickers' results. [onSave] completes the step.
 */
data class AddressState(
    val country: Country? = null,
    val province: Province? = null,
    val city: City? = null,
    val navigateToDestination: ConsumableEvent<Trigger>? = null,
    val openProvincePicker: ConsumableEvent<Trigger>? = null,
    val openCityPicker: ConsumableEvent<Trigger>? = null,
    val showErrorToast: ConsumableEvent<AppError>? = null,
    val finishAddressStep: ConsumableEvent<Trigger>? = null,
    val showFinishToast: Boolean = false,
)

class AddressViewModel : ViewModel() {
    val mutableState = MutableStateFlow(AddressState())
    val state: StateFlow<AddressState> = mutableState

    fun onProvinceClick() = mutableState.update { it.copy(openProvincePicker = ConsumableEvent(Trigger())) }

    fun onCityClick() = mutableState.update { it.copy(openCityPicker = ConsumableEvent(Trigger())) }

    fun onSave() = mutableState.update { it.copy(finishAddressStep = ConsumableEvent(Trigger())) }
}
