/*
 * Hosts the dashboard as a single Compose view. `onCreate` builds the view-model factory and the
 * repository from the app component, `onCreateView` returns a full-size `ComposeView`, and
 * `onViewCreated` fills it with `DashboardScreenContent` wrapped in `provideColors`. The tab
 * content classes hold this fragment to read `viewModel` and to navigate through the shared
 * `navigateToTab` helper.
 */
package ir.cyvimex.dashboard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di.DashboardViewModel_Factory
import app.di.SwitchingProvider
import ir.cyvimex.app.R
import navigation2.navigateToUri as navigateToRoute
import navigation2.replaceUrlArg
import app.repository2.ListingRepository
import app.theme.ThemeLocals.provideColors
import app.ui.BaseFragment
import dagger.internal.InstanceFactory

class DashboardFragment : BaseFragment() {

    /**
     * Assigned in `onCreate`. Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: DashboardViewModel
    lateinit var viewModelFactory: DashboardViewModel.DashboardViewModelFactory

    lateinit var navigator: ListingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three fields are assigned here, before `super.onCreate` runs.
        val appComponent = app.core.appComponent(requireContext())
        val viewModelProvider = DashboardViewModel_Factory(SwitchingProvider(appComponent, 0))
        viewModelFactory = InstanceFactory.create(DashboardViewModelFactory_Impl(viewModelProvider)).get()
        navigator = appComponent.getNetworkStore()
        super.onCreate(savedInstanceState)
        // This factory ignores `modelClass` and always returns `viewModelFactory.create()`, so it
        // only fits requests for `DashboardViewModel`. Any other class would fail at the unchecked
        // cast when the result is used.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create() as T
        }
        // The provider is scoped to this fragment, so the same view model instance comes back on
        // later `onCreate` calls while the fragment's store survives, for example across a
        // rotation.
        viewModel = ViewModelProvider(this, factory)[DashboardViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(inflater.context)
        // -1 stands for MATCH_PARENT in both directions
        composeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. This
            // follows the fragment's view lifecycle, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                provideColors { DashboardScreenContent(this@DashboardFragment) }
            }
        }
    }

    companion object {
        /**
         * Reads the host bookings deep link template, substitutes `tabName` (for example "Review")
         * and navigates to the resulting URI. It needs an attached fragment, because
         * `requireContext` throws otherwise.
         */
        fun navigateToTab(fragment: DashboardFragment, tabName: String) {
            val deepLink = fragment.requireContext().getString(R.string.deep_link_host_bookings)
            fragment.findNavController().navigateToRoute(Uri.parse(deepLink.replaceUrlArg("tabName", tabName)))
        }
    }
}
