/*
 * Shows a second password screen built from three layouts (app bar, body and action bar) that are
 * given to the base fragment, and binds each part to its own view. onCreate stores a memoized
 * view-model provider from the Dagger component before calling super. onViewCreated then wires the
 * toolbar, action button, forget button and password field to listener objects that receive the
 * fragment. Finally it passes the view model's loginResult to LoginPassword2Handler.
 */
package ir.cyvimex.authentication.login

import delegate.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import ir.cyvimex.authentication.showKeyboard
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationLoginPassword2BodyBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import viewmodel.AuthViewModel
import app.di.AuthModule
import app.di.DaggerAuthComponent
import util.Components
import listeners.LoginPassword2Handler
import listeners.NavClickListener
import listeners.Password2EditorActionListener
import listeners.Password2TextWatcher
import javax.inject.Provider
import dagger.internal.DoubleCheck
import clicks.ClickListener
import base.BaseBindingFragment

class LoginPassword2Fragment :
    BaseBindingFragment(
        R.layout.authentication_app_bar,
        R.layout.authentication_login_password2_body,

        R.layout.authentication_action
    ) {

    /**
     * Assigned in onCreate before super.onCreate, and because it is lateinit, reading viewModel
     * before that throws.
     */
    lateinit var viewModelProvider: Provider<AuthViewModel>

    /**
     * Binds against appBarView, the root that BaseBindingFragment holds for the app bar layout.
     */
    private val appbarBinding: AuthenticationAppBarBinding by viewBinding {
        AuthenticationAppBarBinding.bind(appBarView)
    }

    // Looks up the body's views by hand and fails on the first one that is missing
    private val binding: AuthenticationLoginPassword2BodyBinding by viewBinding {
        val view = bodyView
        // The nullable cast sends a missing view to the throw, but a view of another type under
        // this ID fails with ClassCastException.
        val btnForget = Components.findChildViewById(view, R.id.btn_forget) as OtgButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_forget)}"
            )
        val etPassword = Components.findChildViewById(view, R.id.et_password) as OtgEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_password)}"
            )
        // The body root must be a LinearLayout or this cast throws. Only btnForget and etPassword
        // are kept.
        AuthenticationLoginPassword2BodyBinding(view as LinearLayout, btnForget, etPassword)
    }

    private val actionBinding: AuthenticationActionBinding by viewBinding {
        AuthenticationActionBinding.bind(actionView)
    }

    /**
     * Every read calls get(), and the DoubleCheck wrapper set in onCreate makes each call return
     * the same instance.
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


        appbarBinding.toolbar
            .apply {
                setTitle(R.string.check_phone_title)
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener(NavClickListener(0, this@LoginPassword2Fragment))
            }
        actionBinding.button.setText(R.string.login_to_cyvimex)

        actionBinding.button.setOnClickListener(ClickListener(4, this))

        binding.btnForget.setOnClickListener(NavClickListener(1, this))

        with(binding.etPassword) {

            // The keyboard opens on the password field as soon as the view is created.
            showKeyboard(requireActivity(), this)

            addTextChangedListener(Password2TextWatcher(this@LoginPassword2Fragment))

            setOnEditorActionListener(Password2EditorActionListener(this@LoginPassword2Fragment))
        }


        // Registered against viewLifecycleOwner, so the handler follows this view's lifecycle
        // rather than the fragment's.
        viewModel.loginResult.observe(viewLifecycleOwner, LoginPassword2Handler(this))


    }


}
