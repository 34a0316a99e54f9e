package repository

import app.repository2.ListingRepository
import javax.inject.Provider

/**
 * The host's booking requests' repository for the request detail and its reject dialog: the app
 * component's (ModelSwitchingProvider of kind 1, ReservationRepositoryAdapter), as the requests'
 * list takes it. The dialog names it RepositoryFactory.
 */
class HostingRepositoryFactory(private val componentProvider: Provider<*>) : Provider<ListingRepository> {
    override fun get(): ListingRepository = componentProvider.get() as ListingRepository
}
