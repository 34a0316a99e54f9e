/*
 * Hosts the room livings step of room registration as a Compose screen. onCreate sets up the
 * registration component, step manager and view model, and it runs before onCreateView creates a
 * full-size ComposeView. onViewCreated then sets RoomLivingsPage as the content and collects the
 * view model's state for as long as the view exists. Error events are shown through
 * RoomLivingsErrorToast. Done events go to RoomLivingsStateHandler, which uses this fragment's
 * stepManager to navigate.
 */
package ir.cyvimex.bradador.v3.livings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import ir.cyvimex.bradador.v3.RoomRegistrationCommonBackground
import app.core.appComponent as getAppComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livingsvm.RoomLivingsViewModel
import navigation.AppRouter
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import registration.StepManager
import app.theme.AppTheme
import viewutils.applyLayoutSize

class RoomLivingsFragment : BaseFragment() {
    lateinit var appRouter: AppRouter
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: RoomLivingsViewModel
    /**
     * Set in onCreate; RoomLivingsStateHandler reads it to find the next step.
     */
    lateinit var stepManager: StepManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to cast since onCreateView only ever creates a ComposeView.
        view as ComposeView
        // The composition is disposed when the view lifecycle owner is destroyed, which matches
        // the lifecycle used below for state collection.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                RoomRegistrationCommonBackground { RoomLivingsPage(viewModel) }
            }
        }
        // Reacts to one-off error and completion events of each emitted state
        viewModel.state.onEach { state ->
            state.errorEvent?.consume(RoomLivingsErrorToast(this))
            // Each emission gets its own handler that captures that state, so the showMessage
            // check reflects the state carrying the done event.
            state.doneEvent?.consume(RoomLivingsStateHandler(this, state))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The component is created per fragment instance and must be in place before the view model
     * lookup, which needs its factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = getAppComponent(requireContext())
        val dep = RoomRegistrationModule(this)
        val component = RoomRegistrationComponent(dep, appComponent)
        appRouter = component.appRouter()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // The lookup is scoped to this fragment's viewModelStore, so the same view model survives
        // configuration changes.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[RoomLivingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(layoutInflater.context)
        // Makes the Compose content fill the parent in both directions.
        applyLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }
}
