/*
 * Runs the pool-and-parking step of a room registration flow as a fragment backed by Compose.
 * onCreate builds a registration component from the activity's app component and takes a view
 * model factory and a step manager from it. It then gets the PoolParkingViewModel scoped to this
 * fragment. onViewCreated sets the themed content and collects the view model's state while the
 * view exists. Errors become toasts, and a navigation event moves the flow to the next step, with
 * an optional confirmation toast.
 */
package ir.cyvimex.bradador.v3.poolparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import parkingviewmodel.PoolParkingViewModel
import registration.StepManager
import app.theme.AppTheme

class PoolParkingFragment : BaseFragment() {

    /**
     * These three fields are set in onCreate and must not be read before it, or lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PoolParkingViewModel
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireActivity().appComponent()
        // A new component is built on every onCreate, including after recreation.
        // ViewModelProvider returns an already stored view model for this fragment and uses the
        // factory only when none exists.
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), appComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        viewModel = ViewModelProvider(this, viewModelFactory)[PoolParkingViewModel::class]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = (view as ComposeView)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                ParkingContent(this@PoolParkingFragment)
            }
        }
        // React to the one-shot events carried by each emitted state.
        viewModel.state.onEach { state ->
            state.error?.consume { error ->
                toast(error, false)
            }
            // The error of the same state is handled first, so its toast comes before any
            // navigation.
            state.navigation?.consume {
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
                // The flag is read from the same state that carried the navigation event, so the
                // extra toast appears only together with navigation.
                if (state.showMessage) {
                    showToast(getString(R.string.toastBradaDorAmenities, getString(R.string.posBradaDorParking)))
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view has to be a ComposeView because onViewCreated casts it.
        return ComposeView(layoutInflater.context).also { ViewSetup.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, it) }
    }
}
