/*
 * Shows the room name step of room registration as a Compose screen and moves on to the next step
 * when its view model asks. onCreate builds the registration component, then the view model
 * factory, the step manager and the view model. It has to run before onViewCreated, which reads
 * those lateinit fields. The view model's state is collected for the life of the view: errors
 * become toasts, and a navigation event moves on to the next step.
 */
package ir.cyvimex.bradador.v3.roomname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import namestep.RoomNameViewModel
import stepnavigation.navigateToNextStep
import registration.StepManager

class RoomNameFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: RoomNameViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = appComponent(requireActivity())

        // Dependencies come straight from the registration component.
        val registrationComponent = RoomRegistrationComponent(RoomRegistrationModule(this), component)
        viewModelFactory = registrationComponent.viewModelFactory()
        stepManager = registrationComponent.stepManager()

        // The provider is scoped to this fragment, so after a configuration change the stored view
        // model comes back, and the newly built factory is not used to create another one.
        viewModel = ViewModelProvider(this, viewModelFactory)[RoomNameViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(layoutInflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties the composition to the view tree lifecycle, so it is disposed with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RoomNameContent()
                }
            }
        }
        // Collection runs in the view lifecycle scope, so it stops in onDestroyView and starts
        // again with each new view.
        viewModel
            .state
            .onEach { state ->
                state.error?.consume { toast(it) }
                state.navigateEvent?.consume {
                    val navController = findNavController()
                    navController.navigateToNextStep(stepManager, navController)
                    // Navigation happens first and the message, built from the roomInfo string,
                    // follows; the flag is read from the same state that carried the event.
                    if (state.showSuccessToast) {
                        val description = getString(
                            R.string.change_regSuccess_msg2,
                            getString(R.string.roomInfo)
                        )
                        showMessage(description)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
