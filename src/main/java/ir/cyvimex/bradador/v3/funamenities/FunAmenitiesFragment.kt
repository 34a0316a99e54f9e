/*
 * Shows the fun-amenities registration step in Compose and reacts to its view model's state.
 * onCreate builds a RoomRegistrationComponent from the activity's app component, takes the view
 * model factory, step manager and amenities component from it, and then gets FunAmenitiesViewModel
 * through ViewModelProvider. onViewCreated puts FunAmenitiesScreen into the ComposeView made by
 * onCreateView. It then collects viewModel.state while the view lives: an error goes to toast, and
 * a next step navigates on through navigateToNextStep, with an optional saved-data toast.
 */
package ir.cyvimex.bradador.v3.funamenities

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
import registrationdi.RoomRegistrationComponent as AmenitiesComponent
import amenities.FunAmenitiesViewModel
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

class FunAmenitiesFragment : BaseFragment() {
    lateinit var amenitiesComponent: AmenitiesComponent

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: FunAmenitiesViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponentOf(requireActivity())
        val module = RoomRegistrationModule(this)
        val component = RoomRegistrationComponent(module, appComponent)
        amenitiesComponent = component.amenitiesComponent()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // ViewModelProvider keyed to this fragment returns the same instance across configuration
        // changes. It calls the factory only when no instance is stored yet.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FunAmenitiesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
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
        // Disposes the composition when the fragment's view lifecycle is destroyed. This keeps it
        // from outliving the view while the fragment sits on the back stack.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                FunAmenitiesScreen(viewModel = viewModel)
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again on the next onViewCreated.
        viewModel.state.onEach { state ->
            state.error?.consume(this::toast)
            state.nextStep?.consume {
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
                // The flag is read from the same state object that carried nextStep. The toast
                // fills R.string.text_data_saved with the text of R.string.funAminities.
                if (state.showSavedMessage) {
                    showToast(
                        getString(
                            R.string.text_data_saved,
                            getString(R.string.funAminities)
                        )
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
