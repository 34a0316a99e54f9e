package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.cyvetia.BookingIdArgument
import app.cyvetia.ShowRejectionsViewModelFactory
import cyvetia.HostingDetailViewModel
import ir.cyvimex.app.R
import javax.inject.Provider

/**
 * The request detail's bindings, for its fragment (CyveTiaFragment) and its reject dialog
 * (RejectionDialog): the booking id of the detail's arguments and the one view model that both
 * share, kept by the detail's back stack entry.
 */
class HostingDetailModule(val fragment: Fragment) {
    fun bookingId(): Long = BookingIdArgument(fragment).bookingId

    fun viewModelStoreOwner(): ViewModelStoreOwner =
        fragment.findNavController().getBackStackEntry(R.id.s25_host_booking_detail)
}

/** The view model factory of the detail's arguments. The reject dialog names it ProvideViewModelFactory. */
class HostingDetailViewModelFactoryProvider(
    private val module: HostingDetailModule,
    private val factory: Provider<out HostingDetailViewModel.Factory>,
) : Provider<ViewModelProvider.Factory> {
    override fun get(): ViewModelProvider.Factory = ShowRejectionsViewModelFactory(factory.get(), BookingIdArgument(module.fragment))
}

/** The detail's view model, from its back stack entry. The reject dialog names it ProvideViewModel. */
class HostingDetailViewModelProvider(
    private val module: HostingDetailModule,
    private val factory: Provider<ViewModelProvider.Factory>,
) : Provider<HostingDetailViewModel> {
    override fun get(): HostingDetailViewModel =
        ViewModelProvider(module.viewModelStoreOwner(), factory.get())[HostingDetailViewModel::class.java]
}
