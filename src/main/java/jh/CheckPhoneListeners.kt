/*
 * Each phone fragment gets its own watcher, editor-action listener and state observer, and the two
 * sets differ only in which button shows loading. Every callback reads the fragment's viewModel or
 * binding when it fires, so those must be set up before the listeners are attached.
 */
package jh

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.Observer
import ir.cyvimex.authentication.checkphone.CheckPhone2Fragment
import ir.cyvimex.authentication.checkphone.CheckPhoneFragment
import viewmodel.AuthState

// Written (they stand nowhere): the phone steps' listeners. The typed number goes to the view
// model, the keyboard's action checks it as the button does, and the state shows a request under
// way on the button and an error on the field.

class CheckPhoneTextWatcher(private val fragment: CheckPhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Runs after every edit, deletions included, and sends the whole current text; a null Editable
     * becomes an empty string.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.updatePhone(s?.toString().orEmpty())
}

class CheckPhoneEditorActionListener(private val fragment: CheckPhoneFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any action id, or a hardware key event, starts login, and returning true consumes it.
        fragment.viewModel.login()
        return true
    }
}

class CheckPhoneStateObserver(private val fragment: CheckPhoneFragment) : Observer<AuthState> {
    override fun onChanged(value: AuthState) {
        fragment.binding.btnLogin.setLoading(value.loading)
        // A null error in the state is passed through unchanged.
        fragment.binding.etUsername.error = value.error
    }
}

class CheckPhone2TextWatcher(private val fragment: CheckPhone2Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.updatePhone(s?.toString().orEmpty())
}

class CheckPhone2EditorActionListener(private val fragment: CheckPhone2Fragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.viewModel.login()
        return true
    }
}

class CheckPhone2StateObserver(private val fragment: CheckPhone2Fragment) : Observer<AuthState> {
    override fun onChanged(value: AuthState) {
        // Unlike the first step, the loading button lives in actionBinding, not in binding.
        fragment.actionBinding.btnAction.setLoading(value.loading)
        fragment.binding.etUsername.error = value.error
    }
}
