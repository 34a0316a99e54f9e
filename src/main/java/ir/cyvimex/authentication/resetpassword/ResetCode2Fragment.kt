/*
 * Screen for entering the one-time reset code sent by SMS, built from separate app-bar, body and
 * action layouts. onCreate injects the view-model provider, then starts the Play Services SMS
 * retriever, whose task outcomes are only logged. onViewCreated wires the toolbar back arrow, the
 * action button, the keyboard action and the resend button to AuthViewModel. It keeps the resend
 * button's enabled state in step with showResend. It also collects codes from
 * OtpBroadcastReceiver.otpFlowReader, filling the field and submitting each one.
 */
package ir.cyvimex.authentication.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.core.appComponent
import dagger.Lazy
import app.di.AuthModule
import app.di.DaggerAuthComponent
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationResetCode2BodyBinding
import ir.cyvimex.authentication.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber as Logger
import app.viewbinding.viewBinding
import viewmodel.AuthViewModel
import javax.inject.Inject

class ResetCode2Fragment : BaseBindingFragment(
    R.layout.authentication_app_bar,
    R.layout.authentication_reset_code2_body,
    R.layout.authentication_action
) {

    /**
     * Set during onCreate; dagger.Lazy defers creating AuthViewModel until viewModel is first
     * read, then hands back that same instance on every later get().
     */
    @Inject
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = requireContext().appComponent()
        // Injection runs before super.onCreate so viewModelProvider is set before any lifecycle
        // code can read viewModel; reading the lateinit field earlier would throw
        // UninitializedPropertyAccessException.
        DaggerAuthComponent.builder()
            .authModule(AuthModule(this))
            .appComponent(appComponent)
            .build()
            .inject(this)
        // Listen for the incoming OTP SMS
        val smsRetrieverTask = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        // startSmsRetriever returns a Task<Void>, so the success result is always null; none of
        // the three listeners acts on the outcome, and codes are read from otpFlowReader instead.
        smsRetrieverTask.addOnSuccessListener(ResetSuccessLogger)
        smsRetrieverTask.addOnFailureListener { Logger.d("onFailure: $it") }
        smsRetrieverTask.addOnCanceledListener { Logger.d("onCanceled") }
        super.onCreate(savedInstanceState)
    }

    /**
     * Each binding wraps one of the base class's views and is only read from onViewCreated onward,
     * once those views exist.
     */
    private val appbarBinding by viewBinding { AuthenticationAppBarBinding.bind(appBarView) }
    private val binding by viewBinding { AuthenticationResetCode2BodyBinding.bind(bodyView) }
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
        // The button, the keyboard action and an SMS-delivered code all lead to verifyResetCode
        // with the field's current text.
        actionBinding.actionButton.run {
            setText(R.string.submit_otp)
            setOnClickListener {
                viewModel.verifyResetCode(binding.etOtp.text.toString())
            }
        }
        binding.btnResend.setOnClickListener {
            viewModel.resendResetCode()
        }
        binding.etOtp.setOnEditorActionListener { _, _, _ ->
            viewModel.verifyResetCode(binding.etOtp.text.toString())
            // Returning true consumes every editor action, whatever its id, so the keyboard's
            // default handling never runs.
            true
        }
        viewModel.showResend.observe(viewLifecycleOwner) { show ->
            binding.btnResend.isEnabled = show
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and a recreated view starts a fresh collector. The stale binding is never touched. Each
        // emitted code is written into etOtp and submitted at once, without a tap.
        OtpBroadcastReceiver.otpFlowReader.onEach {
            binding.etOtp.setText(it)
            viewModel.verifyResetCode(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Stateless singleton of type (Void?) -> Unit; Kotlin converts it to the listener interface
     * when it is passed to addOnSuccessListener.
     */
    private object ResetSuccessLogger : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            Logger.d("onSuccess: $result")
        }
    }
}
