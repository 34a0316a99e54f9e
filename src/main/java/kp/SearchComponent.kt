package kp

import analytics.Tracker
import app.di3.AppComponent
import hp.AutoCompleteViewModel
import javax.inject.Provider

/**
 * Written (it stands nowhere): the search flow's auto-complete component, built on the app's
 * component: the factory of its view model (on the listing repository) and its tracker.
 */
class SearchComponent private constructor(appComponent: AppComponent) {
    val viewModelFactory: Provider<AutoCompleteViewModel.Factory> =
        Provider { AutoCompleteViewModel.Factory(appComponent.getRepository()) }
    val tracker: Tracker = Tracker(appComponent.getConfig())

    class Builder {
        private var appComponent: AppComponent? = null

        fun dependencies(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun build() = SearchComponent(checkNotNull(appComponent) { "AppComponent must be set" })
    }

    companion object {
        fun builder() = Builder()
    }
}
