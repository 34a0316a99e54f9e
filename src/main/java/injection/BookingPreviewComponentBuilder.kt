package injection

import app.di3.AppComponent
import booking.api.BookingApi
import booking.preview.repository.BookingPreviewRepositoryImpl
import prirodor.BookingPreviewViewModel
import usecase.CreateOrUpdateBookingUseCase
import usecase.GetBookingPreviewUseCase
import usecase.GetRoomLateCheckoutInfoUseCase
import usecase.GetRoomPricesUseCase
import usecase.GetUserAddedGuestsUseCase

/**
 * The booking preview's component, built by PriroDorFragment from the app component (its Dagger
 * graph stands nowhere): its factoryProvider's instance is the view model's factory, which makes
 * the view model for the screen's argument from the app's booking repository, the preview's own
 * repository over the booking API (booking.api.BookingApi on the app's Retrofit), the user info,
 * the tracker, the preferences and the listing repository.
 */
class BookingPreviewComponentBuilder(appComponent: AppComponent) {

    class InstanceProvider(val instance: Any)

    val factoryProvider: InstanceProvider = InstanceProvider(object : BookingPreviewViewModel.Factory {
        override fun create(bookingArgs: app.booking3.BookingPreviewArg): BookingPreviewViewModel {
            val bookings = appComponent.getAnalytics()
            val preview = BookingPreviewRepositoryImpl(appComponent.getRetrofit().create(BookingApi::class.java))
            return BookingPreviewViewModel(
                GetUserAddedGuestsUseCase(bookings),
                GetRoomPricesUseCase(bookings),
                GetBookingPreviewUseCase(bookings),
                GetRoomLateCheckoutInfoUseCase(preview),
                CreateOrUpdateBookingUseCase(preview),
                appComponent.getNavigator(),
                appComponent.getConfig(),
                appComponent.getLogger(),
                appComponent.getRepository(),
                bookingArgs,
            )
        }
    })
}
