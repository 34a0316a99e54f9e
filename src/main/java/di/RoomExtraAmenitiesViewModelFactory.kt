package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import Ga.NewRoomRegistrationRepositoryImpl
import app.bradador.api.RoomRegistrationApi
import app.di3.AppComponent
import image.url.ImageUrlProvider
import pricing.PricingViewModel
import registration.MainViewModel
import summary.RoomRegistrationSummaryViewModel

/**
 * Written (it stands nowhere): the view-model factory of the room registration's view-based steps
 * under `ir/cyvimex/bradador` (the pricing step builds it through [ViewModelFactoryBuilder]).
 */
class RoomExtraAmenitiesViewModelFactory(
    private val repository: NewRoomRegistrationRepositoryImpl? = null,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MainViewModel::class.java -> MainViewModel(repository)
        PricingViewModel::class.java -> PricingViewModel()
        cynovo.RoomAttributesViewModel::class.java -> cynovo.RoomAttributesViewModel(repository)
        viewmodel.RoomAmenitiesViewModel::class.java -> viewmodel.RoomAmenitiesViewModel(repository)
        RoomRegistrationSummaryViewModel::class.java -> RoomRegistrationSummaryViewModel()
        ir.cyvimex.bradador.specification.RoomSpecificationViewModel::class.java ->
            ir.cyvimex.bradador.specification.RoomSpecificationViewModel(repository)
        ir.cyvimex.bradador.guideline.RoomGuidelineViewModel::class.java ->
            ir.cyvimex.bradador.guideline.RoomGuidelineViewModel(repository)
        viewmodel.RoomExtraAmenitiesViewModel::class.java -> viewmodel.RoomExtraAmenitiesViewModel(repository)
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T
}

/**
 * Written: builds the steps' [RoomExtraAmenitiesViewModelFactory] from the app's component, with the
 * registration's repository as the app's registration module builds it.
 */
class ViewModelFactoryBuilder(private val appComponent: AppComponent) {
    fun build(): RoomExtraAmenitiesViewModelFactory = RoomExtraAmenitiesViewModelFactory(repository())

    fun repository() = NewRoomRegistrationRepositoryImpl(
        appComponent.getRetrofit().create(RoomRegistrationApi::class.java),
        ImageUrlProvider(appComponent.getAuthStore()),
    )

    /** The form the steps' fragments call (they name this builder `RoomRegistrationComponent`). */
    fun viewModelFactory(): RoomExtraAmenitiesViewModelFactory = build()
}

/** The name the registration steps give [ViewModelFactoryBuilder]. */
typealias RoomRegistrationComponent = ViewModelFactoryBuilder

/** The name the extra amenities step gives [ViewModelFactoryBuilder]. */
typealias RoomExtraAmenitiesComponent = ViewModelFactoryBuilder
