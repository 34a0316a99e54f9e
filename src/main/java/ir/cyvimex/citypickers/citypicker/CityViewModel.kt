package ir.cyvimex.citypickers.citypicker

import app.repository2.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import citypicker.CityViewModelProvider
import app.citypicker.di.FetchProvincesCoroutine
import entity.CityEntity
import kotlinx.coroutines.launch
import app.livedata.InitialLiveData
import app.common.result.Result2

class CityViewModel(private val repository: AccountRepository) : ViewModel() {
	/**
	 * -1 marks an unset province. loadCities refuses to run until it is replaced.
	 */
	@JvmField var provinceId: Long = -1
	private val mutableCities = InitialLiveData<List<CityEntity>>()
	val cities = mutableCities

	fun loadCities() {
		val provinceId = provinceId
		// Throws IllegalStateException when no province has been set.
		check(provinceId != -1L) {
			"selected provinceId:${provinceId} is not valid"
		}
		// A Loading result is passed on before the fetch is launched. Every call, retries
		// included, starts a new coroutine.
		mutableCities.j(Result2.Loading())
		viewModelScope.launch(block = FetchProvincesCoroutine(this, provinceId))
	}

	class Factory(private val provider: CityViewModelProvider) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
	}
}
