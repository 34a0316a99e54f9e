/*
 * Edits a profile's extra details (phones, address, languages, job, province and city) through the
 * extraInfoUiState LiveData of a view model shared with the parent fragment. Province and city
 * choices arrive through the onResult overloads, and the action button collects the text fields.
 * Each of these paths replaces the state with a modified copy, and one observer redraws the screen
 * from that state. viewModel is assigned in onCreate, before onViewCreated or any callback reads
 * it.
 */
package profile.extrainfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewStubBaseFragment
import ir.cyvimex.citypickers.citypicker.CityPickerFragment
import ir.cyvimex.citypickers.citypicker.newInstance
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment
import citypicker.CityPickerCallback
import app.common.ToastUtils
import app.model.CityEntity
import app.model.ProvinceEntity
import app.core.appComponent
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import ir.cyvimex.app.R
import ir.cyvimex.profilemanagement.databinding.ProfileManagementChildActionBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementExtraBodyBinding
import ui.epoxy.callbacks.ProvinceSelectionListener
import app.viewbinding.viewBinding

class ExtraInfoFragment : ViewStubBaseFragment(bodyLayoutId = R.layout.profile_management_extra_body, actionLayoutId = R.layout.profile_management_child_action), ProvinceSelectionListener, CityPickerCallback {

    private val bodyBinding by viewBinding {
        ProfileManagementExtraBodyBinding.bind(requireBodyView())
    }

    private val actionBinding by viewBinding {
        ProfileManagementChildActionBinding.bind(requireActionView())
    }

    private lateinit var viewModelFactory: ProfileManagementViewModel.ProfileManagementViewModelFactory

    private lateinit var viewModel: ProfileManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the view model factory from the app component's account repository
        viewModelFactory = ProfileManagementViewModel.ProfileManagementViewModelFactory(appComponent(requireContext()).getPreferences())
        // The profile management screen's (this tab's parent's) view model, so the screen and
        // its tabs share one instance and its extra-info state.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[ProfileManagementViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    /**
     * Every update goes through copy, so if the state value is null the result is null and the
     * choice is not stored. Example: with stateId 3 and cityId 7, picking province 5 yields
     * stateId 5 and no city.
     */
    override fun onResult(province: ProvinceEntity) {
        val mutableExtraInfo = viewModel.extraInfoUiState
        // A new province invalidates the previously chosen city
        mutableExtraInfo.value = mutableExtraInfo.value?.copy(
            stateId = province.provinceId,
            stateName = province.title,
            cityId = null,
            cityName = null
        )
    }

    /**
     * Only the city fields change; the province fields stay as they were.
     */
    override fun onResult(city: CityEntity) {
        val mutableExtraInfo = viewModel.extraInfoUiState
        mutableExtraInfo.value = mutableExtraInfo.value?.copy(
            cityId = city.cityId,
            cityName = city.title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyBinding.state.setOnClickListener {
            ProvincePickerFragment().show(childFragmentManager, null)
        }
        bodyBinding.city.setOnClickListener {
            // Hands the picker the province id held in state at the moment of the click, which is
            // null until a province is picked.
            CityPickerFragment.newInstance(viewModel.extraInfoUiState.value?.stateId).show(childFragmentManager, null)
        }

        actionBinding.button.apply {
            setText(R.string.update_profle)
            setOnClickListener {
                val mutableExtraInfo = viewModel.extraInfoUiState
                // The typed values are written into state before updateProfile is called, so the
                // state holds the current text at that point.
                mutableExtraInfo.value = mutableExtraInfo.value?.copy(
                    address = bodyBinding.address.text.toString(),
                    job = bodyBinding.job.text.toString(),
                    languages = bodyBinding.languages.text.toString(),
                    emergencyPhone = bodyBinding.emergencyPhone.text.toString(),
                    phone = bodyBinding.phone.text.toString()
                )
                viewModel.updateProfile()
            }
        }

        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so it is
        // removed when the view is destroyed and the bindings are not touched afterward.
        viewModel.extraInfoUiState.observe(viewLifecycleOwner) { state ->
            actionBinding.button.setLoading(state.isProcessing)
            // Errors carry a text message shown as-is, while success shows a fixed string
            // resource.
            state.error?.consumeWith { message ->
                with(ToastUtils) { showMessage(message) }
            }

            state.successful?.consumeWith {
                with(ToastUtils) { showToast(R.string.operation_successful) }
            }

            // Every emission rewrites all fields from state, so the view mirrors the latest copy
            // written by the callbacks and the button.
            bodyBinding.address.setText(state.address)
            bodyBinding.city.text = state.cityName
            bodyBinding.state.text = state.stateName
            bodyBinding.job.setText(state.job)
            bodyBinding.languages.setText(state.languages)
            bodyBinding.emergencyPhone.setText(state.emergencyPhone)
            bodyBinding.phone.setText(state.phone)
        }
    }


}
