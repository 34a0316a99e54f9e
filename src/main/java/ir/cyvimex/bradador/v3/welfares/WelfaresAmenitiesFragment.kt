/*
 * Shows the welfares and amenities registration step as a Compose screen, drives navigation from
 * its view model's state, and reacts to modal dialog actions. onCreate builds a fragment component
 * from the app component and takes the repository, factory and step manager from it before asking
 * for the view model. onViewCreated sets the content and collects state for the lifetime of the
 * view: errors become toasts, and completion advances through the step manager, with an optional
 * saved message. onModalAction writes a new state directly into the view model, where the state
 * collector observes it while the view exists.
 */
package ir.cyvimex.bradador.v3.welfares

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
import data.AmenitiesRepository
import registrationdi.RoomRegistrationComponent as FragmentComponent
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.ViewModelFactory
import toasts.showMessage
import toasts.toast
import ir.cyvimex.app.R
import modal.ModalActionListener
import modal.Modal
import modal.ModalDialog
import stepnavigation.navigateToNextStep as advanceByManager
import registration.StepManager
import theme.AppScaffold
import welfares.WelfaresAmenitiesItem
import welfares.WelfaresAmenitiesViewModel
import util.toggle

class WelfaresAmenitiesFragment() : BaseFragment(), ModalActionListener {

    lateinit var amenitiesRepository: AmenitiesRepository
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: WelfaresAmenitiesViewModel

    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = appComponent(requireActivity())
        val fragComponent = FragmentComponent(FragmentModule(this), app)
        amenitiesRepository = fragComponent.amenitiesRepository()
        viewModelFactory = fragComponent.viewModelFactory()
        stepManager = fragComponent.stepManager()
        viewModel = ViewModelProvider(this, viewModelFactory)[WelfaresAmenitiesViewModel::class.java]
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
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppScaffold() { WelfaresAmenitiesContent() } }
        }
        // This runs in the view lifecycle scope, so it stops with the view. The saved message is
        // shown only after navigation has been requested, and only when showSuccess is true.
        viewModel.state.onEach { state ->
            state.error?.observe { toast(it, false) }
            state.completed?.observe {
                val navController = findNavController()
                navController.advanceByManager(manager = stepManager)

                if (state.showSuccess) {
                    val message = getString(R.string.rrp_save_success, getString(R.string.rrp_welfares_title))
                    showMessage(message)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onModalAction(action: Modal.Action, instance: ModalDialog) {
        when (action.id) {
            // Only this id changes state. It toggles a default WelfaresAmenitiesItem in selected
            // and sets showSuccess, and copy keeps every other field unchanged.
            12 -> {
                val current = viewModel.state.value
                viewModel.state.value = current.copy(
                    selected = current.selected.toggle(WelfaresAmenitiesItem()),
                    showSuccess = true,
                )
            }
        }
        // This runs for every action id, including ids the when ignores.
        instance.dismiss()
    }
}
