/*
 * Runs the bedrooms registration step. onCreate builds a RoomRegistrationComponent on top of the
 * activity's app component and takes the view model and step manager from it. onCreateView returns
 * an empty full-size ComposeView, and onViewCreated fills it with the themed screen. In
 * onViewCreated, the screen and a coroutine bound to the view lifecycle both read viewModel.state.
 * The coroutine passes errorEvent to toast, and for navigateEvent it moves to the next step and
 * then may show a message. onCreate must run before onViewCreated, because the lateinit fields are
 * first assigned there.
 */
package ir.cyvimex.bradador.v3.bedrooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import bedroomsdata.BedroomsState
import bedroomsdata.BedroomsViewModel
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import app.core.appComponent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toasts.showMessage
import toasts.toast
import stepnavigation.navigateToNextStep
import registration.StepManager
import app.theme.AppTheme

class BedroomsFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: BedroomsViewModel
    lateinit var stepManager: StepManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentComponent = appComponent(requireActivity())
        // A new component is built for each fragment instance, with this fragment passed into its
        // module.
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), parentComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Because the provider is scoped to this fragment, it returns the existing
        // BedroomsViewModel across configuration changes; the factory is used only when none
        // exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[BedroomsViewModel::class]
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
        with(view as ComposeView) {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the window detaches, so it does not outlive the view while the fragment sits on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                AppTheme {
                    val scaffoldState = rememberScaffoldState()
                    // collectAsState makes the composable recompose whenever the view model emits
                    // a new state.
                    val state by viewModel.state.collectAsState()

                    Scaffold(
                        scaffoldState = scaffoldState
                    ) { paddingValues ->
                        BedroomsScreen(modifier = Modifier.padding(paddingValues), state = state)
                    }
                }
            }
        }

        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with each new view.
        viewModel.state.onEach { state ->
            state.errorEvent?.consume(this::toast)
            state.navigateEvent?.consume {
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
                // Reads the state captured by this emission, after the navigation call has run.
                showErrorDebugging(state)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Does nothing unless shouldShowMessage is set; the message format gets the bedroom title as
     * its argument.
     */
    private fun showErrorDebugging(state: BedroomsState) {
        if (state.shouldShowMessage) {
            val message =
                getString(R.string.act_bedroom_state_error_snackbar_message, getString(R.string.act_bedroom_title))
            showMessage(this, message)
        }
    }
}
