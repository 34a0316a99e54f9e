/*
 * Hosts the local access registration step as a Compose screen and connects it to navigation and
 * dialogs. onCreate builds a RoomRegistrationComponent and takes the factory, StepManager and
 * LocalAccessViewModel from it, so all three are set before any view work. onViewCreated draws
 * LocalAccessScreen and collects the view model's state into render. render shows errors as toasts
 * and passes save results to LocalAccessResultHandler. Distance taps on the screen open an
 * OptionsDialog, and the picked value goes back to the view model.
 */
package ir.cyvimex.bradador.v3.localaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.core.appComponent

import base.BaseFragment

import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory

import entity.RoomDetails

import toasts.toast

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import localaccessstate.LocalAccessState
import localaccessstate.LocalAccessViewModel
import localaccessstate.titleId

import registration.OptionsDialog
import registration.StepManager

import app.theme.AppTheme

class LocalAccessFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: LocalAccessViewModel
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = appComponent(requireContext())
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), app)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Scoping to this fragment's viewModelStore returns the same view model across
        // configuration changes for as long as the store survives.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[LocalAccessViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(layoutInflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            // Disposal of the composition follows the fragment's view lifecycle, so a recreated
            // view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LocalAccessScreen(
                        viewModel = viewModel,
                        onDistanceClick = ::showDistanceDialog,
                    )
                }
            }
        }
        // Collection runs in the view lifecycle scope, so it stops with the view and starts again
        // for each new view.
        viewModel.state
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: LocalAccessState) {
        state.errorEvent?.consume(this::toast)
        // The handler gets this same state so it can read showSuccessMessage after the save.
        state.savedEvent?.consume(LocalAccessResultHandler(this, state))
    }

    private fun showDistanceDialog(
        access: RoomDetails.LocalAccess,
        isWalking: Boolean
    ) {
        val title = if (isWalking) getString(2131888194)
        else getString(2131888179)
        val currentDistance = if (isWalking) access.walkingDistance else access.carDistance
        // The options follow the enum's declaration order, so a dialog index maps straight back
        // into distances: picking the second option sends distances[1]. If the current value is
        // not an enum entry, indexOf yields -1 as the preselected index.
        val distances = RoomDetails.Distance.values()
        val options = distances.map { getString(it.titleId) }
        OptionsDialog.newInstance(
            title,
            options,
            distances.indexOf(currentDistance)
        ) { selectedIndex ->
            viewModel.onDistanceSelected(access, isWalking, distances[selectedIndex])
        }.show(childFragmentManager, null)
    }
}
