package app.booking.viewmodel

import app.di3.AppComponent
import app.repository.BookingRepositoryAdapter
import dagger.internal.Provider

/**
 * The app component's booking repository for the booking check's Session (SessionFactory reads it
 * as providerA; the booking check fragment makes it as injection.IndexedDependencyProvider with
 * index 0, the only index it gives).
 */
class BookingComponent(private val component: AppComponent, private val index: Int) : Provider<Any> {
    @JvmField
    val repositoryProvider: BookingComponent = this

    fun bookingRepository(): BookingRepositoryAdapter = component.getAnalytics()

    override fun get(): Any = when (index) {
        0 -> bookingRepository()
        else -> throw IllegalArgumentException("index $index")
    }
}
