/*
 * Builds GeoInformationViewModel from the registration module: the remote service, wrapped in a
 * ValueHolder, becomes navigationArgs, and the navigator comes from the module's component.
 */
package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.RoomRegistrationComponent
import app.citypicker.di2.RoomRegistrationModule
import app.holder.ValueHolder
import pelvemex.GeoInformationViewModel
import java.util.Objects.requireNonNull

class RoomCapacityViewModelFactory(private val component: RoomRegistrationComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless component is a RoomRegistrationModule; modelClass is
        // ignored, so only GeoInformationViewModel is built.
        val module = (component as RoomRegistrationModule)
        // requireNonNull throws NullPointerException at creation if getNavigator() returns null,
        // so the failure shows up here rather than inside the view model.
        @Suppress("UNCHECKED_CAST")
        return GeoInformationViewModel(
            navigationArgs = ValueHolder(module.buildRemoteService()),
            requireNonNull(module.component.getNavigator())
        ) as T

    }

}
