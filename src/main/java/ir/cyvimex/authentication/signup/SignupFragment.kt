/*
 * Shows the first signup step in a single body layout with name and password fields and a submit
 * button. Its view model comes from the same auth component setup as the second step, and each
 * field edit is pushed to it. Submit or the keyboard's done action calls checkSendSMS instead of
 * creating the user.
 */
package ir.cyvimex.authentication.signup

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.GlobalActivity
import base.BaseLayoutFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.di.AuthComponent as AuthenticationComponent
import app.di.AuthModule as AuthenticationModule
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationSignupBodyBinding
import app.viewbinding.viewBinding as spViewBinding
import viewmodel.AuthViewModel

class SignupFragment : BaseLayoutFragment(R.layout.authentication_signup_body) {

    /**
     * Filled in onCreate with a memoized provider, so reading viewModel before onCreate throws for
     * the uninitialized lateinit.
     */
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel get() = viewModelProvider.get()

    private val binding by spViewBinding(AuthenticationSignupBodyBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = GlobalActivity.getAppComponent(requireContext())
        val module = AuthenticationModule(this)
        viewModelProvider = DoubleCheck.lazy(AuthenticationComponent(module, appComponent).authViewModelProvider)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubmit.setOnClickListener {
            viewModel.checkSendSMS()
        }
        binding.etFirstName.doAfterTextChanged { viewModel.updateFirstName(it.toString()) }
        binding.etLastName.doAfterTextChanged { viewModel.updateLastName(it.toString()) }
        binding.etPassword.doAfterTextChanged { viewModel.updatePassword(it.toString()) }
        // Returns false, so the done action is not consumed after checkSendSMS runs.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.checkSendSMS()
            }
            false
        }
        // Writing the emitted text into the field triggers the watcher on etPassword, so
        // updatePassword receives that value too.
        viewModel.incorrectPassword.observe(viewLifecycleOwner) { password ->
            binding.etPassword.setText(password)
        }
    }
}
