/*
 * Shows either a list of hostings or a list of booking tickets, chosen once by the boolean
 * "showTickets" fragment argument. The dependency graph is built by hand in onPreCreate, and the
 * list controller is bound in onBindViews. onSetupData then feeds the controller the active view
 * model's state together with its filters. The controller calls back through the Listener methods,
 * which either navigate by deep link or navigation direction, or call the active view model. The
 * lateinit view model holders set in onPreCreate must exist before any callback or onSetupData
 * calls getActiveViewModel, or Kotlin throws UninitializedPropertyAccessException.
 */
package ir.cyvimex.hosting.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.bookingui.BookingTicketStateModel as BookingTicket
import app.core.appComponent
import app.epoxy.HostingListRawFilters
import app.epoxy.HostingListState
import app.epoxy.HostingListViewModel
import app.hosting.HostingsToDatePicker
import app.hosting.HostingsToRoomPicker
import app.hosting.HostingsViewModel
import app.hosting.HostingsProvider as HostingsViewModelCreator
import app.hosting.ProviderFactory as HostingsViewModelFactory
import app.hosting.list.di.HostingListModule
import app.hosting.list.di.HostingListModuleHostingsViewModelProvider
import app.hosting.list.di.HostingListModuleTicketViewModelProvider
import app.roommanagement.di.ModelSwitchingProvider
import app.roomlist.collectLatestLifecycleFlow
import app.livedata.LiveDataCombiner
import app.viewbinding.viewBinding
import app.mapper.HostingMapper
import app.network.UserInfoProvider
import app.ui.BaseFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import hosting.tickets.HostingTicketViewModel
import hosting.tickets.HostingTicketViewModelCreator
import hosting.tickets.HostingTicketViewModelFactory
import hosting.tickets.HostingTicketsToDatePicker as ToDatePickerDirections
import hosting.tickets.HostingTicketsToRoomPicker
import ir.cyvimex.app.R
import ir.cyvimex.hosting.databinding.HostingListBodyBinding
import navigation2.NavigationHelper
import navigation2.navigateToDirection
import navigation2.navigateToUri
import timber.log.Timber
import ui.tooltip.TooltipPresenter

class HostingListFragment : BaseFragment(R.layout.hostings_fragment), HostingListController.Listener {
    companion object

    /**
     * The bound root is used as a pull-to-refresh container: it takes a refresh listener and
     * exposes isRefreshing, while list takes the controller.
     */
    private val bodyBinding by viewBinding(HostingListBodyBinding::bind)

    /**
     * Read on first use, so it needs fragment arguments to be set or requireArguments throws; a
     * missing key yields false, which selects hosting mode.
     */
    private val showTickets by lazy { requireArguments().getBoolean("showTickets") }

    /**
     * Filled from app settings in onSetupData and replaced on each emission; while it stays null,
     * onCallToSupport does nothing.
     */
    private var phoneNumber: String? = null


    private lateinit var controller: HostingListController

    private lateinit var userInfoProvider: UserInfoProvider

    /**
     * Fills the booking_ticket_detail URL template by substituting bookingId and then
     * showRejections, which is always "false", and navigates to the result as a deep link URI.
     */
    override fun onBookingDetailClick(bookingTicket: BookingTicket) {
        val navController = findNavController()
        val url = requireContext().getString(R.string.booking_ticket_detail)
        val uri = Uri.parse(
            NavigationHelper.replaceUrlArg(
                NavigationHelper.replaceUrlArg(url, "bookingId", bookingTicket.bookingId.toString()),
                "showRejections",
                false.toString(),
            )
        )
        navController.navigate(uri)
    }

    override fun onAcceptTicketClick(bookingTicket: BookingTicket) {
        Timber.d("acceptBookingTicket: ")
        getActiveViewModel().selectRoom(bookingTicket.bookingId)
    }

    override fun onCallToSupport() {
        // Copied into a local so the null check smart-casts; the mutable property itself cannot be
        // smart-cast.
        val phoneNumber = phoneNumber
        if (phoneNumber != null) {
            val context: Context = requireContext()
            try {
                // ACTION_DIAL only opens a dialer with the number filled in, so no call permission
                // is needed; if no app handles it, the exception is logged and the tap has no
                // effect.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }

    override fun onChatClick(id: Long, anchor: View) {
        // Returns quietly when no state has arrived yet or when the id matches none of the loaded
        // items, so a tap on a stale row shows no tooltip.
        val state = getActiveViewModel().state.value ?: return
        val booking = state.result.getItems().firstOrNull { it.bookingId == id } ?: return
        TooltipPresenter(requireContext()).show(
            booking.chatStatus.status,
            viewLifecycleOwner,
            anchor,
        )
    }

    override fun onRetry() {
        getActiveViewModel().onBack()
    }

    override fun onTicketActionClick(id: Long) {
        val navController = findNavController()
        val url = requireContext().getString(R.string.tickets_detail)
        navController.navigateToUri(
            Uri.parse(NavigationHelper.replaceUrlArg(url, "bookingId", id.toString())),
        )
    }

    /**
     * The date picker direction depends on the mode: the ticket route takes no arguments, while
     * the hosting route is passed false.
     */
    override fun onDateFilterClick() {
        if (showTickets) {
            findNavController().navigateToDirection(ToDatePickerDirections())
        } else {
            findNavController().navigateToDirection(HostingsToDatePicker(false))
        }
    }

    override fun onDateFilterClear() {
        getActiveViewModel().openFilters()
    }

    override fun onRoomFilterClick() {
        if (showTickets) {
            findNavController().navigateToDirection(HostingTicketsToRoomPicker())
        } else {
            findNavController().navigateToDirection(HostingsToRoomPicker(false))
        }
    }

    override fun onRoomFilterClear() {
        getActiveViewModel().reload()
    }

    /**
     * Each holder comes from DoubleCheck.lazy, so get() creates its view model at most once per
     * fragment instance, and only the holder for the current mode is ever asked.
     */
    private fun getActiveViewModel(): HostingListViewModel {
        return if (showTickets) {
            ticketViewModelLazy.get()
        } else {
            hostingsViewModelLazy.get()
        }
    }

    private lateinit var ticketViewModelLazy: Lazy<HostingTicketViewModel>

    private lateinit var hostingsViewModelLazy: Lazy<HostingsViewModel>

    private lateinit var hostingMapper: HostingMapper

    /**
     * Both view model factories receive the same two ModelSwitchingProvider instances, which
     * differ only in the integer passed. DoubleCheck.provider keeps one instance per creator, and
     * the module providers wrap those instances.
     */
    override fun onPreCreate() {
        val module = HostingListModule(this)
        val appComponent = appComponent(requireContext())
        val componentDependencyProvider = ModelSwitchingProvider(appComponent, 1)
        val moduleDependencyProvider = ModelSwitchingProvider(appComponent, 0)
        val ticketViewModelFactory = HostingTicketViewModelFactory(componentDependencyProvider, moduleDependencyProvider)
        val ticketViewModelProvider = DoubleCheck.provider(HostingTicketViewModelCreator(ticketViewModelFactory))
        val ticketProvider = HostingListModuleTicketViewModelProvider(module, ticketViewModelProvider)
        val hostingsViewModelFactory = HostingsViewModelFactory(componentDependencyProvider, moduleDependencyProvider)
        val hostingsViewModelProvider = DoubleCheck.provider(HostingsViewModelCreator(hostingsViewModelFactory))
        val hostingsProvider = HostingListModuleHostingsViewModelProvider(module, hostingsViewModelProvider)
        ticketViewModelLazy = DoubleCheck.lazy(ticketProvider)
        hostingsViewModelLazy = DoubleCheck.lazy(hostingsProvider)
        hostingMapper = HostingMapper()
        val userInfo = appComponent.getNavigator()
        // Throws if the app component returned null, so userInfoProvider is never assigned null.
        Preconditions.checkNotNullFromComponent(userInfo)
        userInfoProvider = userInfo
    }

    override fun onBindViews() {
        // A pull gesture starts the spinner; the observer in onSetupData clears it on the next
        // combined emission.
        bodyBinding.root.setOnRefreshListener {
            getActiveViewModel().closeFilters()
        }
        // Must be assigned before initObservers calls setData.
        controller = HostingListController(this, hostingMapper)
        bodyBinding.list.setController(controller)
    }

    override fun onSetupData() {
        // Collected with a lifecycle-aware helper, so the number tracks the latest settings while
        // the fragment is active.
        collectLatestLifecycleFlow(userInfoProvider.getAppSettings()) { phoneNumber = it.callCenterPhoneNumber }
        // The combined source lets each emission carry the current state and filters together, so
        // setData never pairs a new state with old filters.
        LiveDataCombiner.combine(
            getActiveViewModel().state,
            getActiveViewModel().owner,
        ) { state: HostingListState?, rawFilters: HostingListRawFilters? -> Pair(state!!, rawFilters!!) }
            .observe(viewLifecycleOwner) { (state, filters) ->
                bodyBinding.root.isRefreshing = false
                controller.setData(state, filters)
            }
    }

    override fun onLoadMore() {
        getActiveViewModel().onBack()
    }
}
