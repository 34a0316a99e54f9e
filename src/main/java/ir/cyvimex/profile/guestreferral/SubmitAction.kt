package ir.cyvimex.profile.guestreferral

import androidx.lifecycle.viewModelScope
import ir.cyvimex.common.Error
import ir.cyvimex.common.Result
import ir.cyvimex.profile.R
import kotlinx.coroutines.launch
import text.isValidPhoneNumber

class SubmitAction(private val fragment: GuestReferralFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val state = viewModel.state
        // A submission is already running while the flag is set.
        if (!state.value.enabled) {
            // A null or blank code fails as empty; otherwise the untrimmed code is checked, and
            // only an accepted code is trimmed.
            val code = state.value.code
            val result: Result<String> = if (!code.isNullOrBlank()) {
                if (!isValidPhoneNumber(code)) {
                    Result.Failure(Error.Resource(R.string.guest_referral_code_invalid))
                } else {
                    Result.Success(code.trim())
                }
            } else {
                Result.Failure(Error.Resource(R.string.guest_referral_code_empty))
            }
            if (result is Result.Success) {
                // Clears the error from an earlier attempt.
                state.value = state.value.copy(errorMessage = null)
                val validCode = result.value
                // Set before launching, so taps during addCode are ignored.
                state.value = state.value.copy(enabled = true)
                viewModel.viewModelScope.launch { viewModel.addCode(validCode) }
            } else {
                // The failure itself is stored as the error message.
                state.value = state.value.copy(errorMessage = result)
            }
        }
    }
}
