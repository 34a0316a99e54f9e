package di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.AppComponent
import javax.inject.Provider
import personpicker.PersonPickerViewModel

/** Written (it stands nowhere): the person picker step's component, the factory of its view model. */
class DaggerPersonPickerComponent(val appComponent: AppComponent) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        viewModelFactory { initializer { PersonPickerViewModel() } }
    }
}
