package app.booking.verification.di

import app.booking.verification.VerificationFragment
import app.di3.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ir.cyvimex.booking.BookingViewModel

/**
 * The verification sheet's component, as Dagger would generate it: the sheet's view model is the
 * booking flow's own, read on the first get().
 */
class DaggerVerificationComponent private constructor(
    private val appComponent: AppComponent,
    private val module: VerificationModule,
) {
    fun inject(fragment: VerificationFragment) {
        fragment.viewModelLazy = DoubleCheck.lazy<BookingViewModel>(Provider { module.bookingFlowFragment().viewModel })
    }

    class Factory {
        fun create(appComponent: AppComponent, module: VerificationModule): DaggerVerificationComponent =
            DaggerVerificationComponent(appComponent, module)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
