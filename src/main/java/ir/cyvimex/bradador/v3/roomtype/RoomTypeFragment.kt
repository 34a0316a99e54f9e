/*
 * Shows the room type step of room registration as a Compose screen and moves on to the next step
 * when its view model asks. It wires its dependencies the same way as the room name step: the
 * component is built in onCreate, and the view model comes from a fragment-scoped provider. Unlike
 * that step, the screen content receives the view model's state. The same flow is also collected a
 * second time outside Compose for one-off errors and navigation.
 */
package ir.cyvimex.bradador.v3.roomtype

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
import base.BaseFragment
import app.theme.AppTheme
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import toasts.showMessage
import toasts.toast
import app.core.appComponent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import stepnavigation.navigateToNextStep
import registration.StepManager
import typestep.RoomTypeViewModel

class RoomTypeFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: RoomTypeViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = appComponent(requireActivity())

        // Dependencies come straight from the registration component.
        val registrationComponent = RoomRegistrationComponent(RoomRegistrationModule(this), component)
        viewModelFactory = registrationComponent.viewModelFactory()
        stepManager = registrationComponent.stepManager()

        viewModel = ViewModelProvider(this, viewModelFactory)[RoomTypeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState with no initial value reads the StateFlow's current value, so the
                // first frame already reflects the view model, and RoomTypeContent recomposes on
                // each new value.
                val state = viewModel.state.collectAsState()
                AppTheme {
                    RoomTypeContent(state)
                }
            }
        }
        // This second collector lives in the view lifecycle scope and ends in onDestroyView,
        // independently of the Compose collection above.
        viewModel.state
            .onEach { state ->
                state.error?.consume { toast(it) }
                state.navigateEvent?.consume {
                    // Here the success message, built from the roomType string, is shown before
                    // navigating, which is the reverse of the room name step's order.
                    if (state.showSuccessToast) {
                        val description = getString(
                            R.string.change_regSuccess_msg2,
                            getString(R.string.roomType)
                        )
                        showMessage(description)
                    }
                    val navController = findNavController()
                    navController.navigateToNextStep(stepManager, navController)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
