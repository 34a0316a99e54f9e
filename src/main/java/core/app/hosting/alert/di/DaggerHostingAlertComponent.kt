package core.app.hosting.alert.di

import app.di3.AppComponent
import app.roommanagement.di.ModelSwitchingProvider
import app.repository2.ListingRepository
import core.app.analytics.Tracker
import core.app.hosting.alert.HostingAlertViewModel
import ir.cyvimex.hosting.alert.HostingAlertActivity

/**
 * The alert's component, as Dagger would generate it: it takes the app component and injects the
 * activity's view model factory (on the host's booking requests, ListingRepository) and tracker.
 */
class DaggerHostingAlertComponent private constructor(private val appComponent: AppComponent) {
    fun inject(activity: HostingAlertActivity) {
        activity.viewModelFactory =
            HostingAlertViewModel.Factory(ModelSwitchingProvider(appComponent, 1).get() as ListingRepository)
        activity.tracker = Tracker(appComponent.getConfig())
    }

    class Builder {
        private var appComponent: AppComponent? = null
        fun appComponent(component: AppComponent) = apply { appComponent = component }
        fun build() = DaggerHostingAlertComponent(checkNotNull(appComponent) { "AppComponent must be set" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
