package app.hosting.list.di

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.hosting.HostingsViewModel
import javax.inject.Provider
import hosting.tickets.HostingTicketViewModel
import ir.cyvimex.hosting.list.HostingListFragment
import ir.cyvimex.hosting.tickets.HostingTicketsFragment

/** The booking list's module: its view models are kept by [fragment] (its ViewModelStore). */
class HostingListModule(val fragment: Fragment)

/**
 * The fragment that keeps the view models: the list itself; for a page of the tickets' pager the
 * tickets' screen, whose page selection sets the status filter; for the room picker (CydaNexDialog, a
 * dialog over the requests' screen) the list of the screen under it, so a pick filters that list.
 */
private val HostingListModule.owner: Fragment
    get() = if (fragment !is DialogFragment) fragment.parentFragment as? HostingTicketsFragment ?: fragment else
        fragment.parentFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is HostingListFragment }

/** The hostings' view model of [module]'s fragment, made by [factory]'s ViewModelProvider factory. */
class HostingListModuleHostingsViewModelProvider(
    private val module: HostingListModule,
    private val factory: Provider<HostingsViewModel.Factory>,
) : Provider<HostingsViewModel> {
    override fun get(): HostingsViewModel =
        ViewModelProvider(module.owner, factory.get())[HostingsViewModel::class.java]
}

/** The tickets' view model of [module]'s fragment, made by [factory]'s ViewModelProvider factory. */
class HostingListModuleTicketViewModelProvider(
    private val module: HostingListModule,
    private val factory: Provider<HostingTicketViewModel.Factory>,
) : Provider<HostingTicketViewModel> {
    override fun get(): HostingTicketViewModel =
        ViewModelProvider(module.owner, factory.get())[HostingTicketViewModel::class.java]
}
