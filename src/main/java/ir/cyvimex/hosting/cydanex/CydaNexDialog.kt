/*
 * Shows a bottom sheet listing the host's rooms, built from one of two view models that the
 * navigation argument isFromTickets chooses between. onCreate must run first, because it sets up
 * the lazy holders that the viewModel getter reads. onPrepareView then clears any earlier error
 * and gives the list its layout manager. onBindData observes the chosen model's owner state and
 * rebuilds the list each time it changes: nothing for Empty, a retry placeholder for Error, a
 * spinner for Loading, and one item plus divider per room for Ok.
 */
package ir.cyvimex.hosting.cydanex

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewStubBottomSheetFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.roommanagement.di.ModelSwitchingProvider as ComponentDependencyProvider
import app.roommanagement.di.ModelSwitchingProvider as HostingDependencyProvider
import app.hosting.list.di.HostingListModule as HostingModule
import app.hosting.list.di.HostingListModuleHostingsViewModelProvider as HostingModule_ProvideHostingsViewModelFactory
import app.hosting.list.di.HostingListModuleTicketViewModelProvider as HostingModule_ProvideTicketsViewModelFactory
import app.epoxy.HostingListViewModel
import app.hosting.HostingsViewModel
import app.hosting.HostingsProvider as HostingsViewModelFactoryProvider
import app.hosting.ProviderFactory as HostingsViewModel_Factory
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.hosting.databinding.HostingRoomPickerBodyBinding
import ui.epoxy.models.simpleItem
import app.cydanex.CydaNexDialogArgs
import app.cydanex.RoomPickerHandler
import placeholdermodels.placeholderTitledWithAction
import app.common.result.toMessage
import app.common.result.Result2
import hosting.tickets.HostingTicketViewModel as TicketsViewModel
import hosting.tickets.HostingTicketViewModelCreator as TicketsViewModelFactoryProvider
import hosting.tickets.HostingTicketViewModelFactory as TicketsViewModel_Factory
import app.viewbinding.viewBinding
import app.ui2.divider
import app.ui2.progressView

class CydaNexDialog : ViewStubBottomSheetFragment(2131492894, R.layout.hosting_room_picker_body) {

    /**
     * The arguments are read from the fragment's arguments bundle on first access, and reading
     * them without a bundle throws.
     */
    private val viewModelDelegate by navArgs<CydaNexDialogArgs>()

    /**
     * Both lazy fields are lateinit and set in onCreate, so touching viewModel before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ticketViewModelLazy: Lazy<TicketsViewModel>
    lateinit var hostingsViewModelLazy: Lazy<HostingsViewModel>

    /**
     * The flag is checked on every access, but each Lazy memoizes its value, so every read returns
     * the same instance for the same source.
     */
    val viewModel: HostingListViewModel
        get() = if (viewModelDelegate.isFromTickets) ticketViewModelLazy.get() else hostingsViewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the providers for both list sources; only one is used, depending on the arguments.
        val component = requireContext().appComponent()
        val module = HostingModule(this)
        val sharedDependency = ComponentDependencyProvider(component, 1)
        val hostingDependency = HostingDependencyProvider(component, 0)
        val ticketsViewModelFactory = TicketsViewModel_Factory(sharedDependency, hostingDependency)
        // DoubleCheck.provider caches the factory, so every view model built from this provider
        // shares one factory instance.
        val ticketsFactoryProvider = DoubleCheck.provider(TicketsViewModelFactoryProvider(ticketsViewModelFactory))
        val ticketsViewModelProvider = HostingModule_ProvideTicketsViewModelFactory(module, ticketsFactoryProvider)
        val hostingsViewModelFactory = HostingsViewModel_Factory(sharedDependency, hostingDependency)
        val hostingsFactoryProvider = DoubleCheck.provider(HostingsViewModelFactoryProvider(hostingsViewModelFactory))
        val hostingsViewModelProvider = HostingModule_ProvideHostingsViewModelFactory(module, hostingsFactoryProvider)
        // DoubleCheck.lazy builds its view model only on the first get(), so only the source the
        // getter picks is ever built.
        ticketViewModelLazy = DoubleCheck.lazy(ticketsViewModelProvider)
        hostingsViewModelLazy = DoubleCheck.lazy(hostingsViewModelProvider)
    }

    /**
     * Binds to the inflated body view, so it is valid only once the body exists, as it does in
     * onPrepareView and onBindData.
     */
    private val bodyBinding: HostingRoomPickerBodyBinding by viewBinding {
        HostingRoomPickerBodyBinding.bind(requireBodyView())
    }

    override fun onPrepareView() {
        viewModel.clearError()
        // The RecyclerView lays out nothing without a layout manager, so this runs here, before
        // onBindData first builds models.
        bodyBinding.root.layoutManager = LinearLayoutManager(context)
    }

    override fun shouldExpandOnShow() = false

    override fun onBindData() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when the view is rebuilt.
        viewModel.owner.observe(viewLifecycleOwner) { state ->
            bodyBinding.root.withModels {
                when (val resultRooms = state.rooms) {
                    // Empty adds no models, so the list ends up blank.
                    Result2.Empty -> {}
                    is Result2.Error -> {
                        placeholderTitledWithAction {
                            id("error")
                            title(resultRooms.error.toMessage(requireContext()))
                            actionText(R.string.action_retry)
                            // Retry loads the rooms again (clearError loads them while they are not loaded).
                            actionClick { _ -> viewModel.clearError() }
                        }
                    }

                    is Result2.Loading -> {
                        progressView {
                            id("loading")
                        }
                    }

                    is Result2.Ok -> {
                        // The selected id is read from a separate state when the list is built;
                        // changing only that state does not rebuild the list here, it shows at the
                        // owner's next emission.
                        val selectedRoomId = viewModel.state.value?.selectedRoomId
                        resultRooms.data.forEach { hostRoom ->
                            val roomId = hostRoom.id
                            // A null selection checks no row; with selectedRoomId 5 and rooms 4
                            // and 5, only room 5 is checked.
                            val isSelected = selectedRoomId != null && roomId == selectedRoomId
                            simpleItem {
                                // The "room" and "divider" prefixes keep an item's id and its
                                // divider's id apart even though both use the same room id.
                                id("room", hostRoom.id)
                                title(hostRoom.name)
                                checked(isSelected)
                                uniqueObject(hostRoom)
                                clickListener(RoomPickerHandler(this@CydaNexDialog))
                            }
                            divider {
                                id("divider", roomId)
                            }
                        }
                    }
                }
            }
        }
    }
}
