package hosting.tickets

import javax.inject.Provider

/** The ViewModelProvider factory over [factory] (each get() a new one). */
class HostingTicketViewModelCreator(private val factory: HostingTicketViewModelFactory) :
    Provider<HostingTicketViewModel.Factory> {
    override fun get(): HostingTicketViewModel.Factory = HostingTicketViewModel.Factory(factory)
}
