/*
 * Shows the address step of room registration as a Compose screen and drives navigation from its
 * view model's state. onCreate gets the view model and step manager from the registration
 * component. onViewCreated sets the Compose content, collects state events, and observes picker
 * results in the current back-stack entry's SavedStateHandle. Each result is written back into the
 * view model's mutableState. A changed country queues the province picker event, and a changed
 * province queues the city picker event. The state collector then opens those pickers, which gives
 * a country, province, city chain.
 */
package ir.cyvimex.bradador.v3.address

import addressstep.AddressViewModel
import addressstep.CityPickerDirections
import addressstep.CitySelectionResult
import addressstep.CountrySelectionResult
import addressstep.ProvincePickerDirections
import addressstep.ProvinceSelectionResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import ir.cyvimex.app.R
import app.common.result.ConsumableEvent
import app.core.appComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.Trigger
import navutil.NavigationUtils
import registration.StepManager
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import registrationdi.RoomRegistrationModule as RegistrationModule
import registrationdi.ViewModelFactory
import stepnavigation.navigateToNextStep
import app.theme.AppTheme
import toasts.showToast
import toasts.toast

class AddressFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: AddressViewModel
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = appComponent(requireContext())
        val factory = RegistrationComponent(RegistrationModule(this), component)
        viewModelFactory = factory.viewModelFactory()
        stepManager = factory.stepManager()
        // The provider is keyed to this fragment's viewModelStore, so the same AddressViewModel
        // instance is returned for as long as that store lives.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[AddressViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(layoutInflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view as ComposeView
        // The composition is disposed when the view's lifecycle is destroyed, matching the
        // fragment view instead of window detachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                AddressScreen(viewModel = viewModel)
            }
        }
        // Runs only while the view exists; each event's block is passed to consume.
        viewModel.state.onEach { state ->
            state.navigateToDestination?.consume {
                NavigationUtils.navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.step_owner_info))
            }
            state.openProvincePicker?.consume {
                openProvincePicker()
            }
            state.openCityPicker?.consume {
                openCityPicker()
            }
            // The error event's payload goes straight to toast through a function reference.
            state.showErrorToast?.consume(this@AddressFragment::toast)
            state.finishAddressStep?.consume {
                // showFinishToast is read from the same state snapshot as the event; the picker
                // observers below set it to true.
                if (state.showFinishToast) showToast(
                    getString(
                        R.string.editing_step_finished,
                        getString(R.string.editing_step_name_address),
                    ),
                )
                val navController = findNavController()
                // Moving on to the next step is handed to navigateToNextStep together with the
                // step manager.
                navigateToNextStep(navController, stepManager, navController)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Picker results are delivered under these three keys in this entry's handle; when the
        // entry has no handle, no observers are registered.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            // Picker results: a changed country clears province and city, a changed province clears city.
            savedStateHandle.getLiveData<CountrySelectionResult>("CountrySelected")
                .observe(viewLifecycleOwner) { result ->
                    savedStateHandle.remove<CountrySelectionResult>("CountrySelected")
                    val country = result.country
                    // Picking the same country again keeps the province and city and does not
                    // reopen the province picker.
                    if (viewModel.state.value.country != country) {
                        // For example, a change from country A to B with province P and city C set
                        // gives B, null, null, and the queued event then opens the province
                        // picker.
                        viewModel.mutableState.value = viewModel.mutableState.value.copy(
                            country = country,
                            province = null,
                            city = null,
                            openProvincePicker = ConsumableEvent(Trigger()),
                            showFinishToast = true,
                        )
                    }
                }
            savedStateHandle.getLiveData<ProvinceSelectionResult>("ProvinceSelected")
                .observe(viewLifecycleOwner) { result ->
                    savedStateHandle.remove<ProvinceSelectionResult>("ProvinceSelected")
                    val province = result.province
                    // A new province clears the city and queues the city picker; the country is
                    // left unchanged.
                    if (viewModel.state.value.province != province) {
                        viewModel.mutableState.value = viewModel.mutableState.value.copy(
                            province = province,
                            city = null,
                            openCityPicker = ConsumableEvent(Trigger()),
                            showFinishToast = true,
                        )
                    }
                }
            savedStateHandle.getLiveData<CitySelectionResult>("CitySelected")
                .observe(viewLifecycleOwner) { result ->
                    savedStateHandle.remove<CitySelectionResult>("CitySelected")
                    val city = result.city
                    // City is the last link in the chain, so only the value and the toast flag
                    // change.
                    if (viewModel.state.value.city != city) {
                        viewModel.mutableState.value = viewModel.mutableState.value.copy(
                            city = city,
                            showFinishToast = true,
                        )
                    }
                }
        }
    }

    private fun openCityPicker() {
        val province = viewModel.state.value.province
        // With no province, the picker does not open, even though the event was consumed.
        if (province != null) {
            NavigationUtils.navigateSafely(findNavController(), CityPickerDirections(province.id))
        }
    }

    private fun openProvincePicker() {
        val country = viewModel.state.value.country
        // The province picker is scoped to the selected country's id; with no country, nothing
        // opens.
        if (country != null) {
            NavigationUtils.navigateSafely(findNavController(), ProvincePickerDirections(country.id))
        }
    }
}
