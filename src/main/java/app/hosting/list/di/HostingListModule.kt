package app.hosting.list.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.hosting.HostingsViewModel
import javax.inject.Provider
import hosting.tickets.HostingTicketViewModel

/** The booking list's module: its view models are kept by [fragment] (its ViewModelStore). */
class HostingListModule(val fragment: Fragment)

/** The hostings' view model of [module]'s fragment, made by [factory]'s ViewModelProvider factory. */
class HostingListModuleHostingsViewModelProvider(
    private val module: HostingListModule,
    private val factory: Provider<HostingsViewModel.Factory>,
) : Provider<HostingsViewModel> {
    override fun get(): HostingsViewModel =
        ViewModelProvider(module.fragment, factory.get())[HostingsViewModel::class.java]
}

/** The tickets' view model of [module]'s fragment, made by [factory]'s ViewModelProvider factory. */
class HostingListModuleTicketViewModelProvider(
    private val module: HostingListModule,
    private val factory: Provider<HostingTicketViewModel.Factory>,
) : Provider<HostingTicketViewModel> {
    override fun get(): HostingTicketViewModel =
        ViewModelProvider(module.fragment, factory.get())[HostingTicketViewModel::class.java]
}
