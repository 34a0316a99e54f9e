/*
 * Holds the province list state for the picker and exposes the repository it loads from. Its
 * factory hands out whatever instance the injected provider yields.
 */
package ir.cyvimex.citypickers.provincepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.ProvinceEntity
import app.livedata.InitialLiveData
import app.repository2.AccountRepository
import ui.epoxy.callbacks.ServiceProvider as ProvinceViewModelProvider
import app.common.result.Result2

class ProvinceViewModel(val repository: AccountRepository) : ViewModel() {

    val mutableState = InitialLiveData<List<ProvinceEntity>>()
    val state: LiveData<Result2<List<ProvinceEntity>>> = mutableState

    class ViewModelFactory(
        private val provider: ProvinceViewModelProvider,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the provider's instance is cast unchecked to T.
            return provider.get() as T
        }
    }

}
