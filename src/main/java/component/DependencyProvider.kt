package component

import app.di3.AppComponent
import javax.inject.Provider

/**
 * The factor screen's bindings from the app's component: kind 0 is the booking repository
 * (AppComponent.getAnalytics, BookingRepositoryAdapter).
 */
class DependencyProvider(private val appComponent: AppComponent, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> appComponent.getAnalytics()
        else -> throw IllegalArgumentException("no binding of kind $kind")
    }
}
