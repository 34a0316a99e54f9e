/*
 * Shows the capacity and scheduling step of room registration as a Compose screen inside a
 * fragment, set up in the same order as CancellationRuleFragment. onCreate builds the component
 * and view model, onCreateView returns an empty ComposeView, and onViewCreated sets its content
 * and observes state. Here the page does not receive a state object: it asks the view model for
 * each item's state through a lambda and sends the next click straight to the view model. The
 * state observer toasts errors and moves to the next registration step when capacity and
 * scheduling info is present.
 */
package ir.cyvimex.bradador.v3.capacityandscheduling

import android.annotation.SuppressLint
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
import capacity.CapacityAndSchedulingViewModel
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

class CapacityAndSchedulingFragment: BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: CapacityAndSchedulingViewModel
    lateinit var stepManager: StepManager

    /**
     * The lateinit fields are assigned here, so reading any of them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The room registration component is built by hand from the app component
        val parentComponent = appComponent(requireContext())
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), parentComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // A view model already held in this fragment's viewModelStore is returned as is, so the
        // factory is only used the first time.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CapacityAndSchedulingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(layoutInflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    @SuppressLint("RememberReturnType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // getItemState is a lambda rather than a value, so the page calls into the
                    // view model for each item while composing; this content does not collect
                    // stateFlow itself.
                    CapacityAndSchedulingPage(
                        getItemState = {
                            viewModel.getItemState(capacityOrSchedulingItem = it)
                        },
                        onClickNext = viewModel::onClickSaveAndContinue
                    )
                }
            }
        }
        // Collection is bound to the view lifecycle scope, so it stops with the view and restarts
        // when a new view is created.
        viewModel.stateFlow
            .onEach { state ->
                state.error?.consume {
                    toast(this, it, false)
                }
                state.capacityAndSchedulingInfo?.consume {
                    // Leaves this step of the registration flow
                    val navController = findNavController()
                    navigateToNextStep(navController, stepManager, navController)
                    // The extra toast is shown only when the same state also has navigateHome set,
                    // and it comes after navigation has been requested.
                    if (state.navigateHome)
                        toast(
                            this,
                            getString(R.string.all_y, getString(2131888113))
                        )
                }
            }
            .launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }
}
