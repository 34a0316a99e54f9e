/*
 * Shows the single-layout password screen and starts login from it. onCreate builds a memoized
 * view-model provider from the Dagger component before super.onCreate. onViewCreated wires the
 * login button, forget button and password field to listener objects that receive the fragment. It
 * then sends the view model's loginResult to LoginPasswordHandler.
 */
package ir.cyvimex.authentication.login

import app.viewbinding.viewBinding
import android.os.Bundle
import android.view.View
import ir.cyvimex.authentication.showKeyboard
import ir.cyvimex.app.R
import viewmodel.AuthViewModel
import ir.cyvimex.authentication.databinding.AuthenticationLoginPasswordBodyBinding
import app.di.AuthModule
import app.di.DaggerAuthComponent
import util.Components
import listeners.LoginPasswordHandler
import listeners.PasswordEditorActionListener
import listeners.PasswordTextWatcher
import javax.inject.Provider
import dagger.internal.DoubleCheck
import clicks.LoginClickListener
import clicks.ClickListener
import base.BaseLayoutFragment

class LoginPasswordFragment :
    BaseLayoutFragment(R.layout.authentication_login_password_body) {

    lateinit var viewModelProvider: Provider<AuthViewModel>

    /**
     * LoginPasswordBinder does the lookups, so a missing btn_forget, btn_login, et_password or
     * iv_background fails here with that ID's name.
     */
    private val binding: AuthenticationLoginPasswordBodyBinding by viewBinding(
        LoginPasswordBinder
    )

    /**
     * Each access calls get(), and the DoubleCheck wrapper from onCreate makes repeated calls
     * return one instance.
     */
    private val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = Components.get(requireContext())
        val authModule = AuthModule(this)
        viewModelProvider = DoubleCheck.provider(DaggerAuthComponent(authModule, appComponent).authViewModelProvider)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLogin
            .setOnClickListener(LoginClickListener(4, this))

        binding.btnForget.setOnClickListener(ClickListener(5, this))

        with(binding.etPassword) {

            // The keyboard opens on the password field as soon as the view appears.
            showKeyboard(requireActivity(), this)

            addTextChangedListener(PasswordTextWatcher(this@LoginPasswordFragment))

            setOnEditorActionListener(PasswordEditorActionListener(this@LoginPasswordFragment))
        }

        viewModel.loginResult.observe(viewLifecycleOwner, LoginPasswordHandler(this))
    }
}
