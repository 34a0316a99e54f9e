/*
 * Runs the pricing step of a room registration flow as a fragment backed by Compose. onCreate
 * builds a registration component from the activity's app component, keeps its factory and step
 * manager, and gets the fragment-scoped PricingViewModel. The same state flow feeds two consumers.
 * The Compose content renders each state value. A collector bound to the view lifecycle handles
 * navigation events, with an optional confirmation toast, and shows error toasts.
 */
package ir.cyvimex.bradador.v3.pricing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.appComponent
import base.BaseFragment
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import toasts.showToast
import toasts.toast
import ir.cyvimex.app.R
import viewutils.ViewSetup
import stepnavigation.navigateToNextStep
import pricingviewmodel.PricingViewModel
import registration.StepManager
import app.theme.AppTheme

class PricingFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PricingViewModel
    lateinit var stepManager: StepManager

    /**
     * The fields are filled here so that they are ready before onViewCreated uses viewModel and
     * stepManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireActivity().appComponent()
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // An existing view model stored for this fragment is reused; the factory creates one only
        // when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory)[PricingViewModel::class]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = (view as ComposeView)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // collectAsState without an initial value needs state to be a StateFlow; every new
            // value recomposes the content with it.
            val state = viewModel.state.collectAsState()
            AppTheme {
                PricingContent(state.value, this@PricingFragment)
            }
        }
        // React to the one-shot events carried by each emitted state.
        viewModel.state.onEach { state ->
            state.navigation?.consume {
                // The nav controller is looked up only when a navigation event is present.
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
                if (state.showMessage) {
                    // The toast is shown only when the state carrying the navigation also has
                    // showMessage set.
                    showToast(getString(R.string.toastBradaDorAmenities, getString(R.string.posBradaDorPricing)))
                }
            }
            // In this screen the error is handled after navigation, so an error in the same state
            // shows its toast after the navigation call.
            state.error?.consume { error ->
                toast(error, false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onViewCreated relies on this view being a ComposeView for its cast.
        return ComposeView(inflater.context).also { ViewSetup.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, it) }
    }
}
