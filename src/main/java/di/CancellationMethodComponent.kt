package di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.citypicker.di2.RoomRegistrationModule
import app.di3.AppComponent
import viewmodels.CancellationMethodViewModel

/**
 * Written (it stands nowhere): the registration's cancellation method dialog's component; its
 * view model reads the rules through the registration's repository ([RoomRegistrationModule]).
 */
class CancellationMethodComponent(private val appComponent: AppComponent) {
    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        initializer { CancellationMethodViewModel(RoomRegistrationModule(appComponent).buildRemoteService()) }
    }
}
