/*
 * Lets the user change their password in a tab of the profile management screen, where
 * ViewStubBaseFragment supplies a body layout with the password fields and an action layout with
 * one button. onCreate builds the factory and gets the shared ProfileManagementViewModel.
 * onViewCreated then uses that view model both to start a change on click and to observe
 * changePasswordUiState. Each state update toggles the button's loading look and hands its error
 * and success events to consumeWith, which shows a message or a toast.
 */
package changepassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import app.core.appComponent
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import app.main.FragmentViewDelegate
import binding.TextFieldsBinding
import kotlin.reflect.KProperty
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import ir.cyvimex.app.R
import ir.cyvimex.profilemanagement.databinding.ProfileManagementChildActionBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementPasswordBodyBinding

class ChangePasswordFragment :
    ViewStubBaseFragment(
        bodyLayoutId = R.layout.profile_management_password_body,
        actionLayoutId = R.layout.profile_management_child_action,
    ) {
    private lateinit var viewModelFactory: ProfileManagementViewModel.ProfileManagementViewModelFactory
    lateinit var viewModel: ProfileManagementViewModel

    /**
     * Bound from requireBodyView(), so this and actionBinding can only be used once the stub
     * layouts are inflated, as in onViewCreated.
     */
    private val bodyBinding by viewBinding { ProfileManagementPasswordBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { ProfileManagementChildActionBinding.bind(requireActionView()) }

    /**
     * The form's current, new and repeated password as one `TextFieldsBinding`, as the merged click
     * listener (`FragmentActionListener`'s change-password branch) reads them with [bindingProperties].
     */
    @JvmField
    val textFieldsBinding = FragmentViewDelegate(this) {
        TextFieldsBinding(bodyBinding.currentPassword, bodyBinding.newPassword, bodyBinding.newPassword2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences come from the app component reached through the context, so the fragment
        // must already be attached here.
        viewModelFactory = ProfileManagementViewModel.ProfileManagementViewModelFactory(requireContext().appComponent().getPreferences())
        // The profile management screen's (this tab's parent's) view model, so the screen and its
        // tabs share one instance and its password state.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[ProfileManagementViewModel::class]

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBinding.button.apply {
            setText(R.string.save)
            setOnClickListener {
                // Sends the texts of the current and new password fields as plain strings.
                viewModel.changePassword(
                    bodyBinding.currentPassword.text.toString(),
                    bodyBinding.newPassword.text.toString(),
                )
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // bindings aren't touched afterwards.
        viewModel.changePasswordUiState.observe(viewLifecycleOwner) {
            actionBinding.button.setLoading(it.isProcessing)
            it.error?.consumeWith { message -> with(ToastUtils) { showMessage(message) } }
            it.successful?.consumeWith {
                with(ToastUtils) { showToast(R.string.profile_successfull_update_messge) }
            }
        }
    }

    companion object {
        /** The screen's view binding properties, as the merged click listeners read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(ChangePasswordFragment::textFieldsBinding)
    }
}
