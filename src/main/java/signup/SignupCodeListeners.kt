/*
 * Each class holds its fragment and reaches that fragment's viewModel, binding and appService when
 * an event fires. The SignupCode and SignupCode2 sets match one for one: the code watcher, the
 * keyboard action, the guidelines span and the request-state handler. They differ only in the
 * button that shows loading, and SignupCode2 also has an app-bar click listener. Both keyboard
 * listeners go through submitSignupCode, and both state handlers go through showSendOtp.
 */
package signup

import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.cyvimex.app.R
import ir.cyvimex.authentication.signupcode.SignupCode2Fragment
import ir.cyvimex.authentication.signupcode.SignupCodeFragment
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import viewmodel.AuthViewModel
import viewmodel.RequestState

// Written (they stand nowhere): the sign-up code steps' listeners. The typed code goes to the view
// model; confirming (button or keyboard) needs the guidelines accepted; the guidelines' link opens
// them; the code request's state shows on the confirm button and its error on the field.

/** Confirms the code when the guidelines are accepted, else says that they must be. */
fun submitSignupCode(fragment: Fragment, viewModel: AuthViewModel, accepted: Boolean) {
    // accepted is the guidelines checkbox's state at the moment of the call, so an unchecked box
    // sends nothing to the view model and only shows the long toast.
    if (accepted) {
        viewModel.submitSignupCode()
    } else {
        Toast.makeText(fragment.requireContext(), R.string.authentication_guidelines_required, Toast.LENGTH_LONG).show()
    }
}

/**
 * The state comes in untyped, so null or anything other than a RequestState is ignored and leaves
 * the button and field as they were.
 */
private fun showSendOtp(button: OtgButton, field: OtgEditText, state: Any?) {
    val request = state as? RequestState ?: return
    // Each RequestState sets both the loading look and the field's error, so the latest state
    // replaces what the previous one set.
    button.setLoading(request.loading)
    field.error = request.error
}

/** The app bar's back (0) and "send again" (1). */
class SignupCode2ClickListener(private val index: Int, private val fragment: SignupCode2Fragment) : View.OnClickListener {
    /**
     * An index other than 0 or 1 does nothing.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.viewModel.resendSignupCode()
        }
    }
}

/**
 * The link's URL comes from AppService's own context, and the fragment's context is used only to
 * start the browser.
 */
class SignupCode2GuidelinesSpan(private val fragment: SignupCode2Fragment) : ClickableSpan() {
    override fun onClick(widget: View) = fragment.appService.openGuidelines(fragment.requireContext())
}

class SignupCode2OtpActionListener(private val fragment: SignupCode2Fragment) : TextView.OnEditorActionListener {
    /**
     * Every editor action tries to submit, whatever its actionId, and returning true marks it
     * handled, so the keyboard's default action is not applied.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        submitSignupCode(fragment, fragment.viewModel, fragment.binding.chAcceptGuidelines.isChecked)
        return true
    }
}

class SignupCode2OtpWatcher(private val fragment: SignupCode2Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Only afterTextChanged reports, with the field's whole text after each edit, and a null
     * Editable sends an empty string.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.updateOtp(s?.toString().orEmpty())
}

class SignupCode2SendOtpHandler(private val fragment: SignupCode2Fragment) : (Any?) -> Unit {
    /**
     * On this screen the request's loading shows on the action bar's button.
     */
    override fun invoke(state: Any?) = showSendOtp(fragment.actionBinding.btnAction, fragment.binding.etOtp, state)
}

class SignupCodeGuidelinesSpan(private val fragment: SignupCodeFragment) : ClickableSpan() {
    override fun onClick(widget: View) = fragment.appService.openGuidelines(fragment.requireContext())
}

class SignupCodeOtpActionListener(private val fragment: SignupCodeFragment) : TextView.OnEditorActionListener {
    /**
     * The same check as the SignupCode2 listener: whether the guidelines checkbox is ticked
     * decides between submitting and the toast.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        submitSignupCode(fragment, fragment.viewModel, fragment.binding.chAcceptGuidelines.isChecked)
        return true
    }
}

class SignupCodeOtpWatcher(private val fragment: SignupCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.updateOtp(s?.toString().orEmpty())
}

class SignupCodeSendOtpHandler(private val fragment: SignupCodeFragment) : (Any?) -> Unit {
    /**
     * On this screen the loading shows on the form's own submit button.
     */
    override fun invoke(state: Any?) = showSendOtp(fragment.binding.btnSubmit, fragment.binding.etOtp, state)
}
