/*
 * Shows the second signup step as an app bar, a form body and an action button, each inflated by
 * the base fragment from its own layout and bound separately. onCreate builds the auth component
 * and the view model provider. onViewCreated then wires the name and password fields so each edit
 * is pushed to the view model. Either the register button or the keyboard's done action calls
 * createUser.
 */
package ir.cyvimex.authentication.signup

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.GlobalActivity
import base.BaseBindingFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.di.AuthComponent as AuthenticationComponent
import app.di.AuthModule as AuthenticationModule
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationSignup2BodyBinding
import app.viewbinding.viewBinding as spViewBinding
import viewmodel.AuthViewModel

class Signup2Fragment : BaseBindingFragment(
    R.layout.authentication_app_bar,
    R.layout.authentication_signup2_body,
    R.layout.authentication_action
) {

    /**
     * Assigned in onCreate, so viewModel must not be read before then. DoubleCheck.lazy makes
     * every get() return the same instance once it has been created.
     */
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel get() = viewModelProvider.get()

    // Each part is bound from the view the base fragment inflated for it.
    private val appbarBinding by spViewBinding { AuthenticationAppBarBinding.bind(appBarView) }
    private val binding by spViewBinding { AuthenticationSignup2BodyBinding.bind(bodyView) }
    private val actionBinding by spViewBinding { AuthenticationActionBinding.bind(actionView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = GlobalActivity.getAppComponent(requireContext())
        val module = AuthenticationModule(this)
        viewModelProvider = DoubleCheck.lazy(AuthenticationComponent(module, appComponent).authViewModelProvider)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.toolbar.apply {
            setTitle(R.string.check_phone_title)
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        actionBinding.btnAction.apply {
            setText(R.string.register)
            setOnClickListener {
                viewModel.createUser()
            }
        }
        binding.etFirstName.doAfterTextChanged { viewModel.updateFirstName(it.toString()) }
        binding.etLastName.doAfterTextChanged { viewModel.updateLastName(it.toString()) }
        binding.etPassword.doAfterTextChanged { viewModel.updatePassword(it.toString()) }
        // Returning false leaves the done event unconsumed, so the keyboard's own handling still
        // runs after createUser is called.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.createUser()
            }
            false
        }
        // Bound to viewLifecycleOwner, so updates stop with the view. The setText also fires the
        // password watcher above, sending the value back through updatePassword.
        viewModel.incorrectPassword.observe(viewLifecycleOwner) { password ->
            binding.etPassword.setText(password)
        }
    }
}
