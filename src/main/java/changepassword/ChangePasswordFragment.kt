package changepassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.showToast
import app.common.toast
import app.di3.appComponent
import app.ui.ViewStubBaseFragment
import app.room.inject.RepositoryModule
import app.viewbinding.viewBinding
import imagecropper.ProfileRepositoryProvider
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import ir.cyvimex.profilemanagement.ProfileManagementViewModelFactoryProvider
import ir.cyvimex.profilemanagement.R
import ir.cyvimex.profilemanagement.databinding.ProfileManagementChildActionBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementPasswordBodyBinding
import app.util.provider.SingleInstanceProvider

class ChangePasswordFragment :
    ViewStubBaseFragment(
        bodyRes = R.layout.profile_management_password_body,
        actionRes = R.layout.profile_management_child_action,
    ) {
    private lateinit var viewModelFactory: ProfileManagementViewModel.ProfileManagementViewModelFactory
    private lateinit var viewModel: ProfileManagementViewModel

    private val bodyBinding by viewBinding { ProfileManagementPasswordBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { ProfileManagementChildActionBinding.bind(requireActionView()) }

    /**
     * The factory and view model are assigned before super.onCreate, so they are already set for
     * anything the base class runs there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = requireContext().appComponent()
        val repoProvider = ProfileRepositoryProvider(RepositoryModule(appComponent))
        // The cast throws if the provider yields any other type.
        viewModelFactory = SingleInstanceProvider.of(ProfileManagementViewModelFactoryProvider(repoProvider)).get() as ProfileManagementViewModel.ProfileManagementViewModelFactory
        // The view model is scoped to the activity, so other fragments in it share this instance
        // and its password state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ProfileManagementViewModel::class]

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBinding.button.apply {
            setText(R.string.save)
            setOnClickListener { viewModel.changePassword() }
        }

        // The button shows loading while isProcessing is true. Error and success each come as an
        // event passed to consumeWith and shown as a toast.
        viewModel.password.observe(viewLifecycleOwner) {
            actionBinding.button.isLoading = it.isProcessing
            it.error?.consumeWith(this::toast)
            it.successful?.consumeWith {
                showToast(R.string.profile_successfull_update_messge, this)
            }
        }
    }

}
