/*
 * Runs the building-info registration step, wired the same way as the other registration
 * fragments. onCreate builds the component and gets the view model and step manager, and
 * onViewCreated sets the Compose content and launches a collector on the view lifecycle. That
 * collector toasts errorEvent and handles navigateEvent. The screen can call showKeyedTitlePicker
 * with a key. That method chooses a title and the current selection from the key, lists every
 * HostRoomInfo.Option, and opens a single-choice dialog. The dialog's listener receives the option
 * array, the key and this fragment.
 */
package ir.cyvimex.bradador.v3.buildinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import buildinginfodata.BuildingInfoState
import buildinginfodata.BuildingInfoViewModel
import buildinginfodata.OptionSelectedListener
import buildinginfodata.titleId
import core.Resource
import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory
import hostroom.HostRoomInfo
import app.core.appComponent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toasts.showMessage
import toasts.toast
import stepnavigation.navigateToNextStep
import registration.OptionsDialog as SingleChoiceDialog
import registration.StepManager
import app.theme.AppTheme

class BuildingInfoFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: BuildingInfoViewModel
    lateinit var stepManager: StepManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentComponent = appComponent(requireActivity())
        val component =
            RoomRegistrationComponent(RoomRegistrationModule(this), parentComponent)
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        viewModel = ViewModelProvider(this, viewModelFactory)[BuildingInfoViewModel::class]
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
        // This cast both checks and smart-casts the view, so the calls below use ComposeView
        // methods; any other view type throws ClassCastException.
        view as ComposeView
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                val scaffoldState = rememberScaffoldState()
                // Holds the State object, so reading state.value inside the Scaffold lambda ties
                // recomposition to state changes.
                val state = viewModel.state.collectAsState()
                Scaffold(
                    scaffoldState = scaffoldState
                ) { paddingValues ->
                    BuildingInfoView(
                        modifier = Modifier.padding(paddingValues),
                        state = state.value,
                        showKeyedPicker = ::showKeyedTitlePicker
                    )
                }
            }
        }
        // The collector is cancelled with the view lifecycle scope and relaunched when the view is
        // created again.
        viewModel.state.onEach { state ->
            state.errorEvent?.consume(this::toast)
            state.navigateEvent?.consume {
                // Here the message check runs before navigation, using the state from this
                // emission.
                showErrorDebugging(state)
                val navController = findNavController()
                navigateToNextStep(navController, stepManager, navController)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows a message only when shouldShowMessage is true, formatted with the building-info title.
     */
    private fun showErrorDebugging(state: BuildingInfoState) {
        if (state.shouldShowMessage) {
            val message =
                getString(R.string.act_bedroom_state_error_snackbar_message, getString(R.string.act_building_info_title))
            showMessage(this, message)
        }
    }

    // Keys 12000, 12001 and 12002 select the size, lobby and wc pickers.
    private fun showKeyedTitlePicker(key: Long) {
        // The order of this array sets both the dialog labels and the selected index, so labels
        // and indices stay aligned.
        val allOptions = HostRoomInfo.Option.values()
        // Any key other than the three listed throws IllegalStateException before a dialog is
        // built.
        val title = when (key) {
            12000L -> getString(R.string.act_building_info_size)
            12001L -> getString(R.string.act_building_info_lobby)
            12002L -> getString(R.string.act_building_info_wc)
            else -> error("unexpected key=$key")
        }
        // Each option is shown by its titleId string, in the array's order.
        val items = allOptions.map { getString(it.titleId) }
        // When info is not a Resource.Success, the selection is null. indexOf(null) then gives -1,
        // so no item is preselected. For example, if lobby is the third option, selectedIndex is
        // 2.
        val selectedItem = when (key) {
            12000L -> (viewModel.state.value.info as? Resource.Success)?.data?.size
            12001L -> (viewModel.state.value.info as? Resource.Success)?.data?.lobby
            12002L -> (viewModel.state.value.info as? Resource.Success)?.data?.wC
            else -> error("unexpected key=$key")
        }
        // The dialog is shown through parentFragmentManager without a tag.
        SingleChoiceDialog.newInstance(
            title = title,
            items = items,
            selectedIndex = allOptions.indexOf(selectedItem),
            onItemSelected = OptionSelectedListener(allOptions, key, this)
        ).show(parentFragmentManager, null)
    }
}
