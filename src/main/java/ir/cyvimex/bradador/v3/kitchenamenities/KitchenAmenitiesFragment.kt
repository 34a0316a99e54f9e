/*
 * Hosts the kitchen amenities step of room registration as a Compose screen inside a fragment.
 * Android calls onCreate first, so the dependency component, step manager and view model are ready
 * before the view exists. onCreateView then returns a full-size ComposeView, and onViewCreated
 * fills it with KitchenAmenitiesPage. The same method collects the view model's state: error
 * events go to KitchenAmenitiesErrorToast, and done events go to KitchenAmenitiesStateHandler,
 * which reads stepManager from this fragment.
 */
package ir.cyvimex.bradador.v3.kitchenamenities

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
import kitchenvm.KitchenAmenitiesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.AppRouter
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import registration.StepManager
import app.theme.AppTheme
import viewutils.applyLayoutSize

class KitchenAmenitiesFragment : BaseFragment() {
    /**
     * Assigned in onCreate from the registration component; no code in this class reads it.
     */
    lateinit var appRouter: AppRouter
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: KitchenAmenitiesViewModel
    /**
     * Assigned in onCreate and read by KitchenAmenitiesStateHandler when it moves to the next
     * step.
     */
    lateinit var stepManager: StepManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns a ComposeView.
        view as ComposeView
        // Ties disposal of the composition to the view's lifecycle owner, so it is torn down when
        // the view is destroyed, not when the fragment is.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                RoomRegistrationCommonBackground { KitchenAmenitiesPage(viewModel) }
            }
        }
        // Reacts to one-off error and completion events of each emitted state
        viewModel.state.onEach { state ->
            state.errorEvent?.consume(KitchenAmenitiesErrorToast(this))
            // A new handler is built for each state, so the showMessage it checks comes from the
            // same emission that carried the done event.
            state.doneEvent?.consume(KitchenAmenitiesStateHandler(this, state))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds a new RoomRegistrationComponent for this fragment and pulls out its router, factory
     * and step manager before the view model is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = getAppComponent(requireContext())
        val dep = RoomRegistrationModule(this)
        val component = RoomRegistrationComponent(dep, appComponent)
        appRouter = component.appRouter()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Because the provider uses this fragment's viewModelStore, it returns the existing view
        // model after a configuration change, and the factory only runs on first creation.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[KitchenAmenitiesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view takes its context from the fragment's layoutInflater and not from the inflater
        // parameter.
        val composeView = ComposeView(layoutInflater.context)
        applyLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

}
