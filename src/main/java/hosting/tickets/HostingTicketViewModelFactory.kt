package hosting.tickets

import androidx.lifecycle.ViewModel
import app.repository2.ListingRepository
import app.repository2.RoomRepository
import app.roommanagement.di.ModelSwitchingProvider
import javax.inject.Provider

/**
 * Builds the tickets' view model from the app component: [component] gives the host's booking
 * requests (ListingRepository), [module] the host's rooms and calendar (RoomRepository).
 */
class HostingTicketViewModelFactory(
    private val component: ModelSwitchingProvider,
    private val module: ModelSwitchingProvider,
) : Provider<ViewModel> {
    override fun get(): ViewModel =
        HostingTicketViewModel(component.get() as ListingRepository, module.get() as RoomRepository)
}
