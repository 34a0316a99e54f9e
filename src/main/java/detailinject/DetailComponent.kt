package detailinject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import image.url.ImageUrlProvider
import app.roomdetail.GetRoomDetailUseCase
import app.roomdetail.repository.RoomDetailV2RepositoryImpl
import javax.inject.Provider
import roomdetail.network.RoomPdpService
import viewmodel.DetailViewModel

/**
 * Written (it stands nowhere): the older room detail's component. Its [viewModelProvider] gives
 * the fragment's [DetailViewModel] (kept in the fragment's view model store), which loads the
 * room's page through the app's [RoomPdpService].
 */
class DetailComponent(private val module: DetailModule, val appComponent: AppComponent) {
    val viewModelProvider: Provider<DetailViewModel> = Provider {
        ViewModelProvider(module.fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val service = appComponent.getRetrofit().create(RoomPdpService::class.java)
                val repository = RoomDetailV2RepositoryImpl(service, ImageUrlProvider(appComponent.getAuthStore()))
                return DetailViewModel(GetRoomDetailUseCase(repository), module.roomId(), appComponent.getEventTracker()) as T
            }
        })[DetailViewModel::class.java]
    }
}
