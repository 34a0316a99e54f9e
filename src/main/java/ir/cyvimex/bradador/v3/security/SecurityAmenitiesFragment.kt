/*
 * Hosts the security amenities step of registration as a Compose screen inside a fragment. It
 * follows the same order as the rules step: onCreate resolves the dependencies, onCreateView
 * returns an empty full-size ComposeView, and onViewCreated sets the themed
 * SecurityAmenitiesScreen and collects the view model's state. A saved result moves on to the next
 * step and can show a message naming the security facility dialog title. The screen receives only
 * the view model; no dialog callback is passed to it.
 */
package ir.cyvimex.bradador.v3.security

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.appComponent
import base.BaseFragment
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import registrationdi.RoomRegistrationModule as RegistrationModule
import registrationdi.ViewModelFactory
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toasts.showMessage
import toasts.toast
import registration.StepManager
import roomsecurity.SecurityAmenitiesViewModel
import stepnavigation.navigateToNextStep as gotoNext
import app.theme.AppTheme

class SecurityAmenitiesFragment : BaseFragment() {

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: SecurityAmenitiesViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = RegistrationComponent(RegistrationModule(this), appComponent(requireContext()))
        // The tracker is stored in a field and assigned before any view exists.
        analyticsTracker = component.analyticsTracker()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Scoped to this fragment's viewModelStore; the factory must be assigned first, as it is
        // on the line above.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SecurityAmenitiesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The empty view is filled in onViewCreated, which casts it back to ComposeView.
        return ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    SecurityAmenitiesScreen(
                        viewModel = this@SecurityAmenitiesFragment.viewModel,
                    )
                }
            }
        }
        // Collected in the view lifecycle scope, so findNavController and getString run only while
        // a view exists.
        viewModel.state
            .onEach { state ->
                state.networkError?.consume(this::toast)
                state.saved?.consume {
                    val navController = findNavController()
                    gotoNext(navController, stepManager, navController)
                    // The message uses the same format string as the rules step, with the security
                    // facility title inserted.
                    if (state.requireConfirmation) {
                        showMessage(getString(R.string.rulesV3_toast_perhaonTitle, getString(R.string.dialog_security_facility_title)))
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
