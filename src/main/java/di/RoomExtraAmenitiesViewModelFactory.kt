package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.AppComponent
import pricing.PricingViewModel
import registration.MainViewModel

/**
 * Written (it stands nowhere): the view-model factory of the room registration's view-based steps
 * under `ir/cyvimex/bradador` (the pricing step builds it through [ViewModelFactoryBuilder]).
 */
class RoomExtraAmenitiesViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MainViewModel::class.java -> MainViewModel()
        PricingViewModel::class.java -> PricingViewModel()
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T
}

/** Written: builds the steps' [RoomExtraAmenitiesViewModelFactory] from the app's component. */
class ViewModelFactoryBuilder(private val appComponent: AppComponent) {
    fun build(): RoomExtraAmenitiesViewModelFactory = RoomExtraAmenitiesViewModelFactory()
}
