package app.bradador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.citypicker.di2.BradaDorComponent
import app.citypicker.di2.BradaDorModule
import app.holder.ValueHolder
import pelvemex.GeoInformationViewModel
import java.util.Objects.requireNonNull

class RoomCapacityViewModelFactory(private val component: BradaDorComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless component is a BradaDorModule; modelClass is
        // ignored, so only GeoInformationViewModel is built.
        val module = (component as BradaDorModule)
        // requireNonNull fails here, at creation, when userInfoProvider() returns null.
        @Suppress("UNCHECKED_CAST")
        return GeoInformationViewModel(
            navigationArgs = ValueHolder(module.buildRemoteService()),
            requireNonNull(module.component.getNavigator())
        ) as T

    }

}
