/*
 * Single-layout new-password screen: btnLogin and the keyboard action send etNewPassword's text to
 * AuthViewModel.submitChangePassword. A true value from resetLoginSuccess finishes the host
 * activity. The lazily resolved view model is injected in onCreate before the base class runs, and
 * all view wiring waits for onViewCreated.
 */
package ir.cyvimex.authentication.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import base.BaseLayoutFragment
import app.core.appComponent
import dagger.Lazy
import app.di.AuthModule
import app.di.DaggerAuthComponent
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationResetPasswordBodyBinding
import app.viewbinding.viewBinding
import viewmodel.AuthViewModel
import javax.inject.Inject

class ResetPasswordFragment : BaseLayoutFragment(
    R.layout.authentication_reset_password_body
) {

    @Inject
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = requireContext().appComponent()
        // Injection must precede super.onCreate and any read of viewModel, since viewModelProvider
        // is lateinit.
        DaggerAuthComponent.builder()
            .authModule(AuthModule(this))
            .appComponent(appComponent)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    private val binding by viewBinding(AuthenticationResetPasswordBodyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener {
            viewModel.submitChangePassword(binding.etNewPassword.text.toString())
        }
        // Returns true for any IME action, so the keyboard's default handling is skipped.
        binding.etNewPassword.setOnEditorActionListener { _, _, _ ->
            viewModel.submitChangePassword(binding.etNewPassword.text.toString())
            true
        }
        // The observer lives only as long as the view lifecycle.
        viewModel.resetLoginSuccess.observe(viewLifecycleOwner, ResetPassWordObserver())
    }

    /**
     * Inner so it can call requireActivity; a true value finishes the activity, while null and
     * false leave the screen open.
     */
    private inner class ResetPassWordObserver : Observer<Boolean?> {
        override fun onChanged(t: Boolean?) {
            if (t == true) {
                requireActivity().finish()
            }
        }

    }
}
