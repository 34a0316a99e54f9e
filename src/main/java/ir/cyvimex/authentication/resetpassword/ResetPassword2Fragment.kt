/*
 * Screen where the user types a new password, built from app-bar, body and action layouts.
 * onCreate injects a lazily resolved AuthViewModel before the base class runs. onViewCreated sets
 * up the toolbar with back navigation and routes both the action button and the keyboard action to
 * submitChangePassword with etNewPassword's text. It then watches resetLoginSuccess: when that
 * emits true, the hosting activity is finished, and no other value triggers anything here.
 */
package ir.cyvimex.authentication.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import app.core.appComponent
import dagger.Lazy
import app.di.AuthModule
import app.di.DaggerAuthComponent
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationResetPassword2BodyBinding
import app.viewbinding.viewBinding
import viewmodel.AuthViewModel
import javax.inject.Inject

class ResetPassword2Fragment : BaseBindingFragment(
    R.layout.authentication_app_bar,
    R.layout.authentication_reset_password2_body,
    R.layout.authentication_action
) {

    @Inject
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = requireContext().appComponent()
        // Runs before super.onCreate so viewModelProvider is ready before any lifecycle callback
        // reads viewModel.
        DaggerAuthComponent.builder()
            .authModule(AuthModule(this))
            .appComponent(appComponent)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * These bindings are resolved against the base class's views, so they are usable only after
     * the view has been created.
     */
    private val appbarBinding by viewBinding { AuthenticationAppBarBinding.bind(appBarView) }
    private val binding by viewBinding { AuthenticationResetPassword2BodyBinding.bind(bodyView) }
    private val actionBinding by viewBinding { AuthenticationActionBinding.bind(actionView) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.toolbar.apply {
            setTitle(R.string.check_phone_title)
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // The label is set in code because the same action layout serves other screens; tapping
        // sends the raw text, and no checks are done here.
        actionBinding.actionButton.run {
            setText(R.string.change_password)
            setOnClickListener {
                viewModel.submitChangePassword(binding.etNewPassword.text.toString())
            }
        }
        // Every IME action, whatever its id, submits the password and is reported as handled.
        binding.etNewPassword.setOnEditorActionListener { _, _, _ ->
            viewModel.submitChangePassword(binding.etNewPassword.text.toString())
            true
        }
        // Observed with viewLifecycleOwner, so a recreated view registers a fresh observer and the
        // old one is removed.
        viewModel.resetLoginSuccess.observe(viewLifecycleOwner, ResetLoginSuccessObserver())
    }

    /**
     * An inner class, because requireActivity needs this fragment instance; null and false are
     * ignored, and only true finishes the host activity.
     */
    private inner class ResetLoginSuccessObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            if (t == true) {
                requireActivity().finish()
            }
        }
    }
}
