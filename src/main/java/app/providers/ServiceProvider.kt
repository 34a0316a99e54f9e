package app.providers

import app.di3.AppComponent
import app.repository2.ListingRepository
import javax.inject.Provider

/** The app component's listing repository (the reading screen's view model reads it). */
class ServiceProvider(private val appComponent: AppComponent) : Provider<ListingRepository> {
    override fun get(): ListingRepository = appComponent.getNetworkStore()
}
