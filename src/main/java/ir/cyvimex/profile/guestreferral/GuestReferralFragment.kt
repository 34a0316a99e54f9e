/*
 * Hosts the guest referral screen as Compose content inside a fragment. onCreate makes a factory
 * that builds GuestReferralViewModel from the app component. It then gets the view model through
 * ViewModelProvider, so the same instance is kept across recreation of the fragment. The action
 * classes reach the view model through the public viewModel field. onCreateView returns a
 * full-size ComposeView. onViewCreated fills it with GuestReferralScaffold inside AppTheme, and it
 * watches the state so that errors are shown as toasts.
 */
package ir.cyvimex.profile.guestreferral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import app.core.appComponent
import dagger.internal.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.theme.AppTheme

class GuestReferralFragment : BaseFragment() {

    lateinit var viewModelFactory: GuestReferralViewModel.ViewModelFactory

    /**
     * Reading this before onCreate has run throws, because it is lateinit.
     */
    lateinit var viewModel: GuestReferralViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must be set first: it is lateinit and is used on the next line. The view
        // model takes the app component's listing repository.
        val appComponent = appComponent(requireContext())
        viewModelFactory = GuestReferralViewModel.ViewModelFactory(Provider { GuestReferralViewModel(appComponent.getRepository()) })
        viewModel = ViewModelProvider(this, viewModelFactory)[GuestReferralViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(layoutInflater.context)
        composeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to cast, because onCreateView always returns a ComposeView.
        view as ComposeView
        // Ties the composition to the view's lifecycle, so it is disposed when the fragment's view
        // is destroyed rather than the fragment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme { GuestReferralScaffold(this) }
        }
        // Runs in the view lifecycle scope, so collection stops with the view. Each state that has
        // an error passes it to consumeWith with a toast handler.
        viewModel.state.onEach {
            it.error?.consumeWith(ToastErrorHandler(this))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
