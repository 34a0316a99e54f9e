/*
 * Shows the cancellation rule step of room registration as a Compose screen inside a fragment.
 * onCreate builds the registration component and gets the view model and step manager from it.
 * onCreateView returns an empty ComposeView, and onViewCreated fills it with the page and watches
 * the view model's state flow. The page renders each state and passes save and rule-selection
 * events to the view model; the flow observer shows toasts and leaves the step when a state
 * carries a finish value.
 */
package ir.cyvimex.bradador.v3.cancelationrule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import base.BaseFragment
import cancellation.CancellationRuleViewModel
import app.core.appComponent
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import extensions.launchWhenStarted
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.onEach
import toasts.toast
import stepnavigation.navigateToNextStep
import registration.StepManager
import app.theme.AppTheme

class CancellationRuleFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: CancellationRuleViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The room registration component is built by hand from the app component
        val parentComponent = appComponent(requireContext())
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), parentComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // The provider is keyed to this fragment's viewModelStore, so after a configuration change
        // it returns the existing view model and the factory built just above goes unused.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CancellationRuleViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts empty; its content is set in onViewCreated, whose cast to ComposeView
        // depends on this return type.
        return ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Disposing on the view tree lifecycle ties the composition to the fragment's view,
            // which can be destroyed and recreated while the fragment lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // stateFlow is read through collectAsState, so each new state recomposes the page.
                val state by viewModel.stateFlow.collectAsState()
                AppTheme {
                    cancellationRulePage(
                        state = state,
                        onSaveClick = viewModel::onSaveClick,
                        onSelectCancellationRule = viewModel::onSelectCancelRule
                    )
                }
            }
        }
        // Collection runs in the view lifecycle scope and ends with the view; the error and finish
        // checks are independent, so one state can both toast an error and navigate.
        viewModel.stateFlow.onEach { state ->
            state.error?.consume {
                toast(this@CancellationRuleFragment, it, false)
            }
            state.finish?.consume {
                // Leaves this step of the registration flow
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
                if (state.navigateHome)
                    getString(R.string.all_y, getString(2131888089)).let {
                        toast(this, it)
                    }
            }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }
}
