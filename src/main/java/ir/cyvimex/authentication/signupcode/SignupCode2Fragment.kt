/*
 * Drives a one-time-code entry screen built from three stacked layouts: an app bar, a body with
 * the code field, resend button and guidelines checkbox, and an action area that holds the submit
 * button. onCreate builds the injection component, keeps a cached view-model provider and an
 * AppService, and starts the SMS retriever before the base class runs. onViewCreated then wires up
 * the toolbar, the underlined guidelines text, the click, text and editor listeners, and the
 * sendOtpLiveData observer. It also collects a flow from OtpBroadcastReceiver that writes each
 * received code into the field for as long as the view exists.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import dagger.internal.Preconditions
import clicks.IndexedClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors
import ir.cyvimex.authentication.databinding.AuthenticationActionBinding
import ir.cyvimex.authentication.databinding.AuthenticationAppBarBinding
import ir.cyvimex.authentication.databinding.AuthenticationSignupCode2BodyBinding
import app.di.AuthComponent
import app.di.AuthModule
import app.viewbinding.viewBinding
import javax.inject.Provider
import ir.cyvimex.app.R
import ir.cyvimex.authentication.smsretrivier.OtpBroadcastReceiver
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.TaskCanceledListener
import listeners.TaskFailureListener
import dagger.internal.DoubleCheck
import service.AppService
import signup.SignupCode2ClickListener
import signup.SignupCode2GuidelinesSpan
import signup.SignupCode2OtpActionListener
import signup.SignupCode2OtpWatcher
import signup.SignupCode2SendOtpHandler
import util.AppUtils
import viewmodel.AuthViewModel

class SignupCode2Fragment : BaseBindingFragment(
    R.layout.authentication_app_bar,
    R.layout.authentication_signup_code2_body,
    R.layout.authentication_action
) {
    private val appbarBinding by viewBinding { AuthenticationAppBarBinding.bind(appBarView()) }

    // Binds the body layout by hand and reports the first missing view.
    val binding by viewBinding {
        val view = bodyView()
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // already holds that view's ID. For example, if et_otp is absent, the checks stop with
        // missingId equal to R.id.et_otp and the exception message names that view.
        var missingId = R.id.btn_resend
        val btnResend = AppUtils.findChildViewById(view, R.id.btn_resend) as OtgButton?
        if (btnResend != null) {
            missingId = R.id.ch_accept_guidelines
            val chAcceptGuidelines = AppUtils.findChildViewById(view, R.id.ch_accept_guidelines) as OtgCheckbox?
            if (chAcceptGuidelines != null) {
                missingId = R.id.et_otp
                val etOtp = AppUtils.findChildViewById(view, R.id.et_otp) as OtgEditText?
                if (etOtp != null) {
                    missingId = R.id.tv_accept_guidelines
                    val tvAcceptGuidelines = AppUtils.findChildViewById(view, R.id.tv_accept_guidelines) as TextView?
                    if (tvAcceptGuidelines != null) {
                        missingId = R.id.tv_subtitle
                        val tvSubtitle = AppUtils.findChildViewById(view, R.id.tv_subtitle) as TextView?
                        if (tvSubtitle != null) {
                            // This is reached only when all five views were found; the root cast
                            // throws ClassCastException if the body layout's root is not a
                            // LinearLayout.
                            return@viewBinding AuthenticationSignupCode2BodyBinding(
                                view as LinearLayout,
                                btnResend,
                                chAcceptGuidelines,
                                etOtp,
                                tvAcceptGuidelines,
                                tvSubtitle
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val actionBinding by viewBinding { AuthenticationActionBinding.bind(actionView()) }

    /**
     * Assigned in onCreate; any read of viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: Provider<AuthViewModel>
    lateinit var appService: AppService

    /**
     * Each read calls the provider, but because onCreate wraps it with DoubleCheck, every read
     * returns the same cached AuthViewModel instance.
     */
    val viewModel: AuthViewModel
        get() = viewModelProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppUtils.appComponent(requireContext())
        val component = AuthComponent(AuthModule(this), appComponent)
        viewModelProvider = DoubleCheck.provider(component.authViewModelProvider)
        val appService = component.appComponent.appService()
        // checkNotNull throws if the component yields null, so appService never ends up holding
        // null.
        Preconditions.checkNotNull(appService)
        this.appService = appService
        // All three callbacks of the retriever task, for success, failure and cancellation, are
        // posted on the main thread; the success value goes to SignupCode2OnSuccessLogger.
        SmsRetriever.getClient(requireContext()).startSmsRetriever().also { task ->
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                SuccessListenerAdapter(2, SignupCode2OnSuccessLogger)
            )
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, TaskFailureListener(26))
            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, TaskCanceledListener(21))
        }
        // super.onCreate runs last, so the provider and appService are already set when the base
        // class's onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = appbarBinding.toolbar
        toolbar.setTitle(R.string.check_phone_title)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(SignupCode2ClickListener(0, this))
        val linkSpan = SignupCode2GuidelinesSpan(this)
        binding.tvAcceptGuidelines.movementMethod = LinkMovementMethod.getInstance()
        // The builder is empty at this point, so start and end are both 0, and the underline and
        // the link span both cover exactly the first string. If that string has 12 characters,
        // both spans run from 0 to 12. Their exclusive end stops them from growing over the
        // appended space and second string, so only the first part carries the link.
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

        actionBinding.btnSubmit.setText(R.string.submit_otp)
        actionBinding.btnSubmit.setOnClickListener(IndexedClickListener(10, this))
        binding.btnResend.setOnClickListener(SignupCode2ClickListener(1, this))
        binding.etOtp.addTextChangedListener(SignupCode2OtpWatcher(this))
        binding.etOtp.setOnEditorActionListener(SignupCode2OtpActionListener(this))
        // Observing with viewLifecycleOwner means the handler receives values only while the view
        // is active, and the observer is removed when the view is destroyed.
        viewModel.sendOtpLiveData.observe(
            viewLifecycleOwner,
            SignupCode2LiveDataObserver(SignupCode2SendOtpHandler(this))
        )
        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed, so setText never reaches a binding whose view is gone. Each emitted code
        // replaces the whole text of the field.
        OtpBroadcastReceiver.otpFlowReader.onEach {
            binding.etOtp.setText(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
