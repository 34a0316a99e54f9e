/*
 * Shows the host-information registration step as a Compose screen and turns view model state into
 * toasts and navigation. onCreate builds a RoomRegistrationComponent from the activity's app
 * component, keeps its view model factory and step manager, and gets HostInformationViewModel from
 * ViewModelProvider. onViewCreated sets HostInformationScreen as the content of the ComposeView
 * from onCreateView, then collects viewModel.state. An error is passed to toast, and a next step
 * calls navigateToNextStep with the step manager, then may show a saved-data toast.
 */
package ir.cyvimex.bradador.v3.hostinfo

import base.BaseFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import toasts.showToast
import toasts.toast
import registration.StepManager
import app.core.appComponent as appComponentOf
import app.theme.AppTheme
import stepnavigation.navigateToNextStep
import registrationdi.ViewModelFactory
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import hostinformation.HostInformationViewModel
import ir.cyvimex.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HostInformationFragment : BaseFragment() {
    lateinit var factory: ViewModelFactory

    lateinit var viewModel: HostInformationViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponentOf(requireActivity())
        val module = RoomRegistrationModule(this)
        val component = RoomRegistrationComponent(module, appComponent)
        factory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Scoped to this fragment's ViewModelStore, so the factory runs only when no instance is
        // stored yet. The same instance survives configuration changes.
        viewModel = ViewModelProvider(this, factory)
            .get(HostInformationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the context is taken from the fragment's layoutInflater, since the view is created
        // directly rather than inflated.
        val context = layoutInflater.context
        return ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = view as ComposeView
        // The composition is disposed together with the fragment's view lifecycle, not with the
        // fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                HostInformationScreen(viewModel = viewModel)
            }
        }

        // launchIn ties collection to viewLifecycleOwner, so it is cancelled when the view is
        // destroyed. No toast or navigation is attempted after that.
        viewModel.state.onEach { state ->
            state.error?.consume(this::toast)
            state.nextStep?.consume {
                findNavController().let { navController ->
                    navigateToNextStep(navController, stepManager, navController)
                    // This uses the showSavedMessage value from the same emitted state. The
                    // message is R.string.text_data_saved formatted with the text of
                    // R.string.weComeToKnow as its argument.
                    if (state.showSavedMessage) {
                        val message = getString(
                            R.string.text_data_saved,
                            getString(R.string.weComeToKnow)
                        )
                        showToast(message)
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
