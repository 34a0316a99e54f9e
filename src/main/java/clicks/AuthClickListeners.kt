package clicks

import android.view.View
import androidx.fragment.app.Fragment
import ir.cyvimex.authentication.login.LoginPassword2Fragment
import ir.cyvimex.authentication.login.LoginPasswordFragment
import ir.cyvimex.authentication.signupcode.SignupCode2Fragment
import ir.cyvimex.authentication.signupcode.SignupCodeFragment
import signup.submitSignupCode

// Written (they stand nowhere): the sign-in steps' buttons, each by the index that its step gives.

/** The password step's "log in" (4). */
class LoginClickListener(private val index: Int, private val fragment: LoginPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModelProvider.get().loginWithPassword()
}

/** The password steps' "log in" (4) and "forgot password" (5). */
class ClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = when (fragment) {
            is LoginPasswordFragment -> fragment.viewModelProvider.get()
            is LoginPassword2Fragment -> fragment.viewModelProvider.get()
            else -> return
        }
        when (index) {
            4 -> viewModel.loginWithPassword()
            5 -> viewModel.forgetPassword()
        }
    }
}

/** The code steps' "confirm": the step with an app bar (10) and the single-layout one (11). */
class IndexedClickListener(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment) {
            is SignupCode2Fragment -> submitSignupCode(fragment, fragment.viewModel, fragment.binding.chAcceptGuidelines.isChecked)
            is SignupCodeFragment -> submitSignupCode(fragment, fragment.viewModel, fragment.binding.chAcceptGuidelines.isChecked)
        }
    }
}

/** The single-layout code step's "send again" (10). */
class IndexedClickAction(private val index: Int, private val fragment: SignupCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.resendSignupCode()
}
