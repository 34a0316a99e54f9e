/*
 * Drives a one-time-code entry screen built from a single body layout that holds the code field,
 * the submit and resend buttons, and the guidelines checkbox. onCreate builds the injection
 * component, stores a cached view-model provider and an AppService, and starts the SMS retriever
 * before calling the base class. onViewCreated sets up the underlined guidelines text, the button,
 * text and editor listeners, and the sendOtpLiveData observer. It also collects codes from
 * OtpBroadcastReceiver into the field while the view is alive.
 */
package ir.cyvimex.authentication.signupcode

import adapters.SuccessListenerAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseLayoutFragment
import dagger.internal.Preconditions
import clicks.IndexedClickAction
import clicks.IndexedClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors
import app.di.AuthComponent
import app.di.AuthModule
import app.viewbinding.viewBinding
import javax.inject.Provider
import ir.cyvimex.app.R
import ir.cyvimex.authentication.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.TaskCanceledListener
import listeners.TaskFailureListener
import dagger.internal.DoubleCheck
import service.AppService
import signup.SignupCodeGuidelinesSpan
import signup.SignupCodeOtpActionListener
import signup.SignupCodeOtpWatcher
import signup.SignupCodeSendOtpHandler
import util.AppUtils
import viewmodel.AuthViewModel

class SignupCodeFragment : BaseLayoutFragment(R.layout.authentication_signup_code_body) {
    /**
     * SignupCodeBodyBinder.bind is the factory, so a body missing any required view throws
     * NullPointerException naming that view.
     */
    val binding by viewBinding(SignupCodeBodyBinder::bind)

    lateinit var viewModelProvider: Provider<AuthViewModel>
    lateinit var appService: AppService

    /**
     * Each read calls the provider, which DoubleCheck wraps in onCreate, so every read returns the
     * same cached AuthViewModel.
     */
    val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppUtils.appComponent(requireContext())
        val component = AuthComponent(AuthModule(this), appComponent)
        viewModelProvider = DoubleCheck.provider(component.authViewModelProvider)
        val appService = component.appComponent.appService()
        Preconditions.checkNotNull(appService)
        this.appService = appService
        // The task's success, failure and cancellation callbacks all run on the main thread; the
        // success value is passed to SignupCodeOnSuccessLogger.
        SmsRetriever.getClient(requireContext()).startSmsRetriever().also { task ->
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                SuccessListenerAdapter(3, SignupCodeOnSuccessLogger)
            )
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, TaskFailureListener(27))
            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, TaskCanceledListener(22))
        }
        // super.onCreate is called last, so viewModelProvider and appService are already assigned
        // when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linkSpan = SignupCodeGuidelinesSpan(this)
        binding.tvAcceptGuidelines.movementMethod = LinkMovementMethod.getInstance()
        // start and end are both 0 on the empty builder, so the underline and the link span cover
        // only the first string, for example 0 to 12 for a 12-character string. Their exclusive
        // end keeps the space and the second string outside both spans.
        binding.tvAcceptGuidelines.text = SpannedString(SpannableStringBuilder().apply {
            val start = length
            val underlineSpan = UnderlineSpan()
            val end = this.length
            append(getString(R.string.accept_all_guidelines_1))
            setSpan(underlineSpan, end, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(linkSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" ")
            append(getString(R.string.accept_all_guidelines_2))
        })

        binding.btnSubmit.setOnClickListener(IndexedClickListener(11, this))
        binding.btnResend.setOnClickListener(IndexedClickAction(10, this))
        binding.etOtp.addTextChangedListener(SignupCodeOtpWatcher(this))
        binding.etOtp.setOnEditorActionListener(SignupCodeOtpActionListener(this))
        // Bound to viewLifecycleOwner, so the handler receives values only while the view is
        // active and is detached when the view is destroyed.
        viewModel.sendOtpLiveData.observe(
            viewLifecycleOwner,
            SignupCodeLiveDataObserver(SignupCodeSendOtpHandler(this))
        )
        // Collection is cancelled together with the view's lifecycle scope; each emitted code
        // replaces the whole text of the field.
        OtpBroadcastReceiver.otpFlowReader.onEach {
            binding.etOtp.setText(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
