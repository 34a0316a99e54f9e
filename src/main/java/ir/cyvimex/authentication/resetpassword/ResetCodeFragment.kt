/*
 * Single-layout form of the reset-code screen: it takes the SMS one-time code, lets the user
 * submit it or ask for a resend, and hands both actions to AuthViewModel. onCreate injects the
 * lazily created view model and starts the SMS retriever, which only logs its outcome.
 * onViewCreated enables btnResend only while showResend is true. It also submits each code
 * arriving on OtpBroadcastReceiver.otpFlowReader after writing it into etOtp.
 */
package ir.cyvimex.authentication.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseLayoutFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.core.appComponent
import dagger.Lazy
import app.di.AuthModule
import app.di.DaggerAuthComponent
import ir.cyvimex.app.R
import ir.cyvimex.authentication.databinding.AuthenticationResetCodeBodyBinding
import ir.cyvimex.authentication.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber as Logger
import app.viewbinding.viewBinding
import viewmodel.AuthViewModel
import javax.inject.Inject

class ResetCodeFragment : BaseLayoutFragment(
    R.layout.authentication_reset_code_body
) {

    @Inject
    lateinit var viewModelProvider: Lazy<AuthViewModel>
    private val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = requireContext().appComponent()
        // Must finish before super.onCreate and before onViewCreated reads viewModel, because
        // viewModelProvider stays unset until inject returns.
        DaggerAuthComponent.builder()
            .authModule(AuthModule(this))
            .appComponent(appComponent)
            .build()
            .inject(this)
        // Listen for the incoming OTP SMS
        val smsRetrieverTask = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        // Each listener only logs; if the retriever fails or is canceled, manual entry and the
        // resend button remain the way forward.
        smsRetrieverTask.addOnSuccessListener(ResetSuccessLogger)
        smsRetrieverTask.addOnFailureListener { Logger.d("onFailure: $it") }
        smsRetrieverTask.addOnCanceledListener { Logger.d("onCanceled") }
        super.onCreate(savedInstanceState)
    }

    /**
     * Read only from onViewCreated onward; bind needs a view from the body layout to exist.
     */
    private val binding by viewBinding(AuthenticationResetCodeBodyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubmit.setOnClickListener {
            viewModel.verifyResetCode(binding.etOtp.text.toString())
        }
        binding.btnResend.setOnClickListener {
            viewModel.resendResetCode()
        }
        // Any IME action submits the current text and returns true, so the action counts as
        // handled.
        binding.etOtp.setOnEditorActionListener { _, _, _ ->
            viewModel.verifyResetCode(binding.etOtp.text.toString())
            true
        }
        // Bound to viewLifecycleOwner, so the observer is dropped with the view; a false value
        // disables btnResend and blocks repeat requests until it turns true.
        viewModel.showResend.observe(viewLifecycleOwner) { show ->
            binding.btnResend.isEnabled = show
        }

        // Each code pushed by the receiver fills the field and triggers verification; collection
        // is cancelled when the view lifecycle ends.
        OtpBroadcastReceiver.otpFlowReader.onEach {
            binding.etOtp.setText(it)
            viewModel.verifyResetCode(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private object ResetSuccessLogger : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            Logger.d("onSuccess: $result")
        }
    }
}
