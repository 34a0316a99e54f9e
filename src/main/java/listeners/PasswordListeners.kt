/*
 * Each of the two password fragments gets its own text watcher, editor action listener and state
 * observer. These hold only the fragment and fetch its view model through viewModelProvider.get()
 * on every event. The two state observers share showLogin and differ only in which button they
 * mark as loading.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ir.cyvimex.app.R
import ir.cyvimex.authentication.login.LoginPassword2Fragment
import ir.cyvimex.authentication.login.LoginPasswordFragment
import ir.cyvimex.widget.OtgButton
import viewmodel.RequestState

// Written (they stand nowhere): the password steps' listeners. The typed password goes to the view
// model, the keyboard's action signs in as the button does, and the sign-in's state shows on the
// button (under way) and as a message (its error).

class PasswordTextWatcher(private val fragment: LoginPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Runs after every edit, so the view model gets the whole field each time; a null Editable is
     * sent as an empty string.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModelProvider.get().updatePassword(s?.toString().orEmpty())
}

class PasswordEditorActionListener(private val fragment: LoginPasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // actionId and event are not checked, so any editor action, an Enter key event included,
        // starts the sign-in; returning true reports the action as handled, so the keyboard's
        // default handling of it does not run.
        fragment.viewModelProvider.get().loginWithPassword()
        return true
    }
}

class LoginPasswordHandler(private val fragment: LoginPasswordFragment) : Observer<RequestState> {
    /**
     * Marks btn_login; the second fragment's observer marks btn_action instead.
     */
    override fun onChanged(value: RequestState) = showLogin(fragment, R.id.btn_login, value)
}

class Password2TextWatcher(private val fragment: LoginPassword2Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.viewModelProvider.get().updatePassword(s?.toString().orEmpty())
}

class Password2EditorActionListener(private val fragment: LoginPassword2Fragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.viewModelProvider.get().loginWithPassword()
        return true
    }
}

class LoginPassword2Handler(private val fragment: LoginPassword2Fragment) : Observer<RequestState> {
    override fun onChanged(value: RequestState) = showLogin(fragment, R.id.btn_action, value)
}

/** The app bar's back (0) and "forgot password" (1) of the password step with an app bar. */
class NavClickListener(private val index: Int, private val fragment: LoginPassword2Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0 or 1 makes the click do nothing.
        when (index) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.viewModelProvider.get().forgetPassword()
        }
    }
}

/**
 * With no fragment view the loading step is skipped but the error still shows; a null error shows
 * nothing, while each state delivered with a non-null error shows it again.
 */
private fun showLogin(fragment: Fragment, buttonId: Int, state: RequestState) {
    fragment.view?.findViewById<OtgButton>(buttonId)?.setLoading(state.loading)
    state.error?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show() }
}
