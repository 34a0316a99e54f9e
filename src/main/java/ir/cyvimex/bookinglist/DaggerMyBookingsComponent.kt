package ir.cyvimex.bookinglist

import app.di3.AppComponent

/**
 * MyBookingsFragment's component (no Dagger code generation in this build): it fills the fragment's
 * view-model factory (through BookingListFactory) and tracker from the app component, as
 * BookingListFragment builds its own.
 */
class DaggerMyBookingsComponent private constructor(private val appComponent: AppComponent) {

    fun inject(fragment: MyBookingsFragment) {
        fragment.viewModelFactory = BookingListFactory {
            BookingListViewModel(appComponent.getEventTracker(), appComponent.getNavigator(), appComponent.getLogger())
        }.get() as BookingListViewModel.ViewModelFactory
        fragment.tracker = appComponent.getConfig()
    }

    class Factory {
        fun create(appComponent: AppComponent): DaggerMyBookingsComponent = DaggerMyBookingsComponent(appComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
