/*
 * Hosts the cleanness-amenities step of a room registration wizard as a Compose screen inside a
 * Fragment. onCreate builds a RoomRegistrationComponent from the app component and takes the
 * wizard helper, step manager and a ViewModel factory from it. onCreateView returns an empty
 * full-size ComposeView, and onViewCreated fills it and starts collecting the ViewModel's state.
 * Errors from that state become toasts, and a completion event moves the wizard to the next step.
 * Collection reads viewModel, so the view callbacks rely on onCreate having run first, which the
 * Fragment lifecycle ensures.
 */
package ir.cyvimex.bradador.v3.cleanness

import amenities.CleannessAmenitiesViewModel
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
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import toasts.showMessage
import toasts.toast
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewutils.setSize
import registration.StepManager
import theme.ModalContainer
import wizard.WizardHelper
import stepnavigation.navigateToNextStep

class CleannessAmenitiesFragment : BaseFragment() {

    lateinit var wizardHelper: WizardHelper

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: CleannessAmenitiesViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireContext().appComponent()
        // A new component is built for each fragment instance, with the fragment itself handed to
        // the module.
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), appComponent)
        wizardHelper = component.wizardHelper()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Scoping the provider to this fragment means the same ViewModel instance is returned
        // across configuration changes while the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory)[CleannessAmenitiesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts with no content; the composition is only set in onViewCreated.
        return ComposeView(layoutInflater.context).also {
            it.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ModalContainer {
                    CleannessAmenitiesContent(this@CleannessAmenitiesFragment)
                }
            }
        }
        // Collecting in the view lifecycle scope stops when the view is destroyed, so a recreated
        // view starts a fresh collection.
        viewModel.state.onEach { state ->
            state.error?.consume(this::toast)
            state.complete?.consume {
                findNavController().also { navController ->
                    navigateToNextStep(navController, stepManager, navController)
                    // The hint is shown only when showHint is set, after navigation has been
                    // requested, and its text names this step through the label string.
                    if (state.showHint) {
                        val message = getString(
                            R.string.message_step_completed,
                            getString(R.string.label_cleanness_amenities)
                        )
                        showMessage(message)
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
