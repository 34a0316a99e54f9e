/*
 * Sets up the hostings screen. Before the views exist, it builds per-screen factories from the
 * application component. Once the views are bound, it titles the toolbar, adds a button that
 * navigates into hosting registration, and places a HostingListFragment in the body frame. The app
 * bar and body views come from the ViewStubBaseFragment base, so the bindings can be used only
 * after those stubs are inflated.
 */
package ir.cyvimex.hosting.hostings

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.roomlist.setAppBarSelected
import app.ui.ViewStubBaseFragment
import dagger.internal.Preconditions
import app.core.appComponent
import app.roommanagement.di.ModelSwitchingProvider as HostingProvider
import app.hosting.ProviderFactory as HostingsFactory
import app.hosting.HostingsProvider as HostingsFactoryProvider
import dagger.internal.DoubleCheck
import ir.cyvimex.app.R
import ir.cyvimex.hosting.databinding.HostingAppBarBinding
import ir.cyvimex.hosting.databinding.HostingBodyBinding
import ir.cyvimex.hosting.databinding.HostingListTopActionBinding
import ir.cyvimex.hosting.list.HostingListFragment
import app.roommanagement.di.ModelSwitchingProvider as SharedProvider
import hosting.tickets.HostingTicketViewModelFactory as TicketsFactory
import hosting.tickets.HostingTicketViewModelCreator as TicketsFactoryProvider
import app.viewbinding.viewBinding

class HostingsFragment : ViewStubBaseFragment(R.layout.appbar_with_stub, R.layout.container_for_stub) {

  private val appbarBinding by viewBinding { HostingAppBarBinding.bind(requireAppbarView()) }
  private val bodyBinding by viewBinding { HostingBodyBinding.bind(requireBodyView()) }
  /**
   * This binding is inflated standalone rather than found in the layout; its button reaches the
   * screen only through toolbar.addAction in onBindViews.
   */
  private val topActionBinding by viewBinding {
    HostingListTopActionBinding.inflate(LayoutInflater.from(requireContext()))
  }

  override fun onPreCreate() {
    // Builds this screen's dependency graph on top of the application component.
    val component = appComponent(requireActivity())
    // SharedProvider and HostingProvider are the same ModelSwitchingProvider type under two
    // aliases; these two instances differ only in the int argument.
    val sharedProvider = SharedProvider(component, 1)
    val hostingProvider = HostingProvider(component, 0)
    val ticketsFactory = TicketsFactory(sharedProvider, hostingProvider)
    DoubleCheck.provider(TicketsFactoryProvider(ticketsFactory))
    val hostingsFactory = HostingsFactory(sharedProvider, hostingProvider)
    DoubleCheck.provider(HostingsFactoryProvider(hostingsFactory))
    // Building the screen fails here if the component returns a null navigator.
    Preconditions.checkNotNullFromComponent(component.getNavigator())
  }

  override fun onBindViews() = with(appbarBinding) {
    toolbar.title = getString(R.string.hostings_title)
    appBar.setAppBarSelected(true)

    toolbar.addAction(topActionBinding.button.apply {
      setText(R.string.hosting_create_new)
      setOnClickListener { findNavController().navigate(R.id.hosting_registration_start) }
    })

    // The child fragment manager restores its fragments after recreation, so this tag lookup keeps
    // a second list fragment from being added to the same frame.
    if (childFragmentManager.findFragmentByTag("HostingsTag") == null) {
      childFragmentManager.commit {
        add(
          bodyBinding.frame.id,
          HostingListFragment().apply {
            // The list is hosted here with its ticket display turned off.
            arguments = bundleOf("showTickets" to false)
          },
          "HostingsTag"
        )
      }
    }
  }
}
