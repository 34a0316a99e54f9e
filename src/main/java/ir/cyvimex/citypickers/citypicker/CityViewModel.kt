/*
 * Loads the cities of a chosen province into a live data of Result2 values, posting Loading first
 * and then launching fetchProvinces in viewModelScope.
 */
package ir.cyvimex.citypickers.citypicker

import app.repository2.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.citypicker.di.ProviderFactory
import app.citypicker.di.fetchProvinces
import app.model.CityEntity
import kotlinx.coroutines.launch
import app.livedata.InitialLiveData
import app.common.result.Result2

class CityViewModel(internal val repository: AccountRepository) : ViewModel() {
	@JvmField var provinceId: Long = -1
	internal val mutableCities = InitialLiveData<List<CityEntity>>()
	val cities = mutableCities

	fun loadCities() {
		// Copies the property to a local so the check and the launched call use one value; calling
		// this before provinceId is changed from -1 throws IllegalStateException.
		val provinceId = provinceId
		check(provinceId != -1L) {
			"selected provinceId:${provinceId} is not valid"
		}
		mutableCities.value = Result2.Loading()
		viewModelScope.launch { fetchProvinces(provinceId) }
	}

	class Factory(private val provider: ProviderFactory) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
	}
}
