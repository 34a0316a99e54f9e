/*
 * Shows the host's tickets and bookings as tabs over a ViewPager2, with one page for each
 * BookingStatusFilter in declaration order. onPreCreate sets up the lazy ticket view model and
 * fails fast if the component has no navigator. onBindViews connects the pager, its page callback
 * and the tab mediator, and onDestroyView undoes those links. When a different page is selected,
 * the callback swaps the filter in the shared view model state, resets the result and fetches
 * again from 0.
 */
package ir.cyvimex.hosting.tickets

import dagger.internal.Preconditions
import androidx.viewpager2.widget.ViewPager2
import app.ui.ViewStubBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.roommanagement.di.ModelSwitchingProvider as ComponentDependencyProvider
import app.roommanagement.di.ModelSwitchingProvider as HostingDependencyProvider
import app.hosting.list.di.HostingListModule as HostingModule
import app.hosting.list.di.HostingListModuleTicketViewModelProvider as HostingModule_ProvideTicketsViewModelFactory
import app.roomlist.setAppBarSelected as applySelected
import app.hosting.HostingsProvider as HostingsViewModelFactoryProvider
import app.hosting.ProviderFactory as HostingsViewModel_Factory
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.hosting.databinding.HostingTabAppBarBinding
import ir.cyvimex.hosting.databinding.HostingTicketsBodyBinding
import app.model.BookingStatusFilter
import app.booking.list.HostingTicketsCallbacks
import hosting.tickets.TicketsPagerAdapter
import hosting.tickets.HostingTicketViewModel as TicketsViewModel
import hosting.tickets.HostingTicketViewModelCreator as TicketsViewModelFactoryProvider
import hosting.tickets.HostingTicketViewModelFactory as TicketsViewModel_Factory
import app.viewbinding.viewBinding

class HostingTicketsFragment : ViewStubBaseFragment(R.layout.hosting_tab_app_bar, R.layout.hosting_tickets_body) {

    /**
     * Set in onPreCreate; the page callback calls get() on it, so it must exist before the pager
     * first reports a selection.
     */
    lateinit var viewModelLazy: Lazy<TicketsViewModel>

    private val appbarBinding: HostingTabAppBarBinding by viewBinding {
        HostingTabAppBarBinding.bind(requireAppbarView())
    }
    private val bodyBinding: HostingTicketsBodyBinding by viewBinding {
        HostingTicketsBodyBinding.bind(requireBodyView())
    }

    /**
     * Built again in every onBindViews, using this view's lifecycle, so the pages live no longer
     * than the view.
     */
    lateinit var pagerAdapter: TicketsPagerAdapter
    override fun onDestroyView() {
        // Undoes the callback and mediator set up in onBindViews before the view goes away; the
        // next onBindViews registers fresh ones.
        bodyBinding.root.unregisterOnPageChangeCallback(pageChangeListener)
        tabLayoutMediator.detach()
        super.onDestroyView()
    }

    override fun onPreCreate() {
        val module = HostingModule(this)
        val component = requireContext().appComponent()
        val sharedDependency = ComponentDependencyProvider(component, 1)
        val hostingDependency = HostingDependencyProvider(component, 0)
        val ticketsViewModelFactory = TicketsViewModel_Factory(sharedDependency, hostingDependency)
        val ticketsFactoryProvider = DoubleCheck.provider(TicketsViewModelFactoryProvider(ticketsViewModelFactory))
        val ticketsViewModelProvider = HostingModule_ProvideTicketsViewModelFactory(module, ticketsFactoryProvider)
        val hostingsViewModelFactory = HostingsViewModel_Factory(sharedDependency, hostingDependency)
        DoubleCheck.provider(HostingsViewModelFactoryProvider(hostingsViewModelFactory))
        viewModelLazy = DoubleCheck.lazy(ticketsViewModelProvider)
        // Dagger's checkNotNullFromComponent throws NullPointerException when getNavigator returns
        // null.
        Preconditions.checkNotNullFromComponent(component.getNavigator())
    }

    lateinit var tabLayoutMediator: TabLayoutMediator
    override fun onBindViews() {
        appbarBinding.toolbar.setTitle(getString(R.string.tickets_and_bookings))
        appbarBinding.root.applySelected(true)

        pagerAdapter = TicketsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        bodyBinding.root.adapter = pagerAdapter
        bodyBinding.root.registerOnPageChangeCallback(pageChangeListener)

        appbarBinding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        val tabs = appbarBinding.tabs
        // The mediator keeps tab selection and pager position in step; HostingTicketsCallbacks
        // sets up each tab as the mediator creates it.
        tabLayoutMediator = TabLayoutMediator(tabs, bodyBinding.root, HostingTicketsCallbacks(this))
        tabLayoutMediator.attach()
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position is used as the enum ordinal, so page order must match declaration order:
            // position 0 selects the first BookingStatusFilter constant.
            val newFilter = BookingStatusFilter.values()[position]
            val viewModel = viewModelLazy.get()
            val state = viewModel.state
            val oldState = state.value
            // Selecting the page whose filter is already active leaves the state alone and fetches
            // nothing. If the state is null, the safe call skips copy, including the oldState!!
            // argument, and only the fetch runs.
            if (oldState?.filterType != newFilter) {
                // Assigning a new copy notifies observers, and resetting the result keeps the old
                // filter's tickets from showing under the new tab.
                state.value = state.value?.copy(
                    result = oldState!!.result.toInitial(),
                    filterType = newFilter
                )
                viewModel.fetchTickets(0)
            }
        }
    }
}
