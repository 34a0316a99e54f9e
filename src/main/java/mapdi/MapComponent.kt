package mapdi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import javax.inject.Provider
import search.network.SearchService
import viewmodel.RoomMapViewModel

/**
 * Written (it stands nowhere): the room map's component. Its [viewModelProvider] gives the
 * fragment's [RoomMapViewModel] (kept in the fragment's view model store), which finds the rooms
 * near the point through the app's [SearchService].
 */
class MapComponent(private val module: MapModule, private val appComponent: AppComponent) {
    val viewModelProvider: Provider<RoomMapViewModel> = Provider {
        ViewModelProvider(module.fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RoomMapViewModel(
                appComponent.getRetrofit().create(SearchService::class.java),
                module.latitude(),
                module.longitude(),
            ) as T
        })[RoomMapViewModel::class.java]
    }
}
