package boxcitydi

import androidx.lifecycle.ViewModelProvider
import searchfilter.SearchFilterViewModel
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelModule

/** The box city picker's filter view model, kept in the dialog's store. */
class BoxCityViewModelProvider(
    private val module: ViewModelModule,
    private val factory: ViewModelFactoryProvider,
) : javax.inject.Provider<SearchFilterViewModel> {
    override fun get(): SearchFilterViewModel = ViewModelProvider(module.fragment, factory.get())[SearchFilterViewModel::class.java]
}
