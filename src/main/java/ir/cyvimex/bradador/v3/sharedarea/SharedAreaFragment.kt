/*
 * Shows the shared-area registration step as a Compose screen and reacts to its view model's
 * state. onCreate builds a component from the activity's app component and takes the factory and
 * step manager from it. onCreateView returns an empty full-size ComposeView, which onViewCreated
 * fills and pairs with a state collector. An error in the state becomes a toast, and completion
 * advances navigation through the step manager, then shows a saved message when showSuccess is
 * set.
 */
package ir.cyvimex.bradador.v3.sharedarea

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
import registrationdi.RoomRegistrationComponent as FragmentComponent
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.ViewModelFactory
import toasts.showMessage
import toasts.toast
import ir.cyvimex.app.R
import stepnavigation.navigateToNextStep as advanceByManager
import sharedarea.SharedAreaViewModel
import registration.StepManager
import theme.AppScaffold

class SharedAreaFragment() : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: SharedAreaViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = appComponent(requireActivity())
        val fragComponent = FragmentComponent(FragmentModule(this), app)
        viewModelFactory = fragComponent.viewModelFactory()
        stepManager = fragComponent.stepManager()
        // The factory has to be assigned before this line. The provider scopes the view model to
        // this fragment, so the same instance is returned for as long as the fragment's view model
        // store lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[SharedAreaViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(layoutInflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition ends with this view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppScaffold() { SharedAreaContent() } }
        }
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again when onViewCreated runs for the next view.
        viewModel.state.onEach { state ->
            state.error?.observe { toast(it, false) }
            state.completed?.observe {
                val navController = findNavController()
                navController.advanceByManager(manager = stepManager)

                if (state.showSuccess) {
                    val message = getString(R.string.rrp_save_success, getString(R.string.rrp_shared_area_title))
                    showMessage(message)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
