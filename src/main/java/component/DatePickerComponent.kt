package component

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.AppComponent
import javax.inject.Provider
import searchdatepicker.DatePickerViewModel

/** Written (it stands nowhere): the search flow date step's component, the factory of its view model. */
class DatePickerComponent(val appComponent: AppComponent) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        viewModelFactory { initializer { DatePickerViewModel(appComponent.getSessionStore()) } }
    }
}
