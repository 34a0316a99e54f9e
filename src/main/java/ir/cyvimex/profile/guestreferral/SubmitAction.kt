/*
 * Checks the entered phone number and starts sending the SMS. Nothing happens while submitLoading
 * is set. A null or blank number fails with the empty-code message. A number that isValidMobile
 * rejects fails with the invalid-code message. Otherwise the trimmed number is used. On success,
 * the earlier validation error is cleared, submitLoading is set, and SendSmsCoroutine is launched
 * in the view model's scope. On failure, the Result is wrapped in Validation and stored as
 * validateNumber.
 */
package ir.cyvimex.profile.guestreferral

import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import guest.referral.SendSmsCoroutine
import guest.referral.Validation
import ir.cyvimex.profile.R
import kotlinx.coroutines.launch
import util.PhoneNumberUtils

class SubmitAction(private val fragment: GuestReferralFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val state = viewModel.state
        // A submission is already running while the flag is set.
        if (!state.value.submitLoading) {
            val code = state.value.phoneNumber
            // isValidMobile sees the untrimmed text, and trimming happens only after it passes.
            // For example, "   " fails as empty.
            val result: Result<String> = if (!code.isNullOrBlank()) {
                if (!PhoneNumberUtils.isValidMobile(code)) {
                    Result.Failure(AppError.ResourceError(R.string.guest_referral_code_invalid))
                } else {
                    Result.Success(code.trim())
                }
            } else {
                Result.Failure(AppError.ResourceError(R.string.guest_referral_code_empty))
            }
            if (result is Result.Success) {
                state.value = state.value.copy(validateNumber = null)
                val validCode = result.value
                // Set before launching, so taps during the send are ignored.
                state.value = state.value.copy(submitLoading = true)
                // Runs in viewModelScope, so the send keeps going if the fragment's view is
                // destroyed, and it is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.SendSmsCoroutine(validCode) }
            } else {
                state.value = state.value.copy(validateNumber = Validation(result))
            }
        }
    }
}
