package profile.extrainfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewStubBaseFragment
import app.citypicker.CityPickerDialog
import app.citypicker.ProvincePickerDialog
import app.citypicker.di.ProvinceCallback
import app.common.showToast
import app.common.toast
import app.model.CityEntity
import app.model.ProvinceEntity
import dependencies.ProfileDependencyProvider
import di.requireAppComponent
import inject.CachedProvider
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import ir.cyvimex.profilemanagement.ProfileManagementViewModelFactoryProvider
import ir.cyvimex.profilemanagement.R
import ir.cyvimex.profilemanagement.databinding.ProfileManagementChildActionBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementExtraBodyBinding
import providers.IndexedProvider
import ui.epoxy.callbacks.ProvinceSelectionListener
import util.viewBinding

class ExtraInfoFragment : ViewStubBaseFragment(bodyLayoutId = R.layout.profile_management_extra_body, actionLayoutId = R.layout.profile_management_child_action), ProvinceSelectionListener, ProvinceCallback {

    private val bodyBinding by viewBinding {
        ProfileManagementExtraBodyBinding.bind(requireBodyView())
    }

    private val actionBinding by viewBinding {
        ProfileManagementChildActionBinding.bind(requireActionView())
    }

    private lateinit var viewModelFactory: ProfileManagementViewModel.Factory

    private lateinit var viewModel: ProfileManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the view model factory from the app component
        val appComponent = requireContext().requireAppComponent()
        val dependencyProvider = ProfileDependencyProvider(appComponent, 0)
        val indexedProvider = IndexedProvider(dependencyProvider, 1)
        viewModelFactory = CachedProvider.of(ProfileManagementViewModelFactoryProvider(indexedProvider)).get()
        // Scoped to the activity, so other fragments of the same activity share this view model
        // and its extra-info state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ProfileManagementViewModel::class.java]
        // Both lateinit fields are assigned before super.onCreate, so they are set before any
        // base-class work that runs during it.
        super.onCreate(savedInstanceState)
    }

    override fun onResult(province: ProvinceEntity) {
        // If the current value is null, the safe-call copy yields null and the selected province
        // is lost.
        val mutableExtraInfo = viewModel.mutableExtraInfo
        // A new province invalidates the previously chosen city
        mutableExtraInfo.value = mutableExtraInfo.value?.copy(
            stateId = province.provinceId,
            stateName = province.title,
            cityId = null,
            cityName = null
        )
    }

    override fun onCityResult(city: CityEntity) {
        val mutableExtraInfo = viewModel.mutableExtraInfo
        // Only the city fields change; the chosen province stays as it was.
        mutableExtraInfo.value = mutableExtraInfo.value?.copy(
            cityId = city.cityId,
            cityName = city.title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyBinding.state.setOnClickListener {
            // Pickers are shown as children of this fragment, which implements the province and
            // city callbacks.
            ProvincePickerDialog().show(childFragmentManager, null)
        }
        bodyBinding.city.setOnClickListener {
            // stateId is null until a province is chosen and is passed through unchanged.
            CityPickerDialog.newInstance(viewModel.mutableExtraInfo.value?.stateId).show(childFragmentManager, null)
        }

        actionBinding.action.apply {
            setText(R.string.update_profle)
            setOnClickListener {
                viewModel.updateProfile()
            }
        }

        // Bound to the view lifecycle so the observer stops when the view is destroyed.
        viewModel.extraInfo.observe(viewLifecycleOwner) { state ->
            actionBinding.action.isLoading = state.isProcessing
            // Consumed events run only once, so re-emitting the same state does not repeat the
            // toast.
            state.error?.consumeWith { message ->
                toast(message)
            }

            state.successful?.consumeWith {
                showToast(R.string.operation_successful)
            }

            bodyBinding.address.text = state.address
            bodyBinding.city.text = state.cityName
            bodyBinding.state.text = state.stateName
            bodyBinding.job.text = state.job
            bodyBinding.languages.text = state.languages
            bodyBinding.emergencyPhone.text = state.emergencyPhone
            bodyBinding.phone.text = state.phone
        }
    }


}
