/*
 * Turns edited text into Latin digits and cuts it to 11 characters. For example, 13 typed digits
 * keep their first 11. It then stores the result as the state's phoneNumber.
 */
package ir.cyvimex.profile.guestreferral

import app.di.FormatUtils

class CodeChangedAction(private val fragment: GuestReferralFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val viewModel = fragment.viewModel
        val code = FormatUtils.toLatinDigits(text).take(11)
        val state = viewModel.state
        state.value = state.value.copy(phoneNumber = code)
    }
}
