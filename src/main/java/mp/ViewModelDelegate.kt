package mp

import androidx.lifecycle.ViewModelProvider
import lp.BoxCityPickerViewModel
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelModule
import javax.inject.Provider

/** Written (it stands nowhere): the box city picker sheet's view model, kept in the sheet's store. */
class ViewModelDelegate(
    private val module: ViewModelModule,
    private val factory: ViewModelFactoryProvider,
) : Provider<BoxCityPickerViewModel> {
    override fun get(): BoxCityPickerViewModel =
        ViewModelProvider(module.fragment, factory.get())[BoxCityPickerViewModel::class.java]
}
