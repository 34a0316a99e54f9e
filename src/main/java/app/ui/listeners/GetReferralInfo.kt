package app.ui.listeners

import app.common.result.ErrorMessages
import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.referral.ReferralViewModel

suspend fun ReferralViewModel.getReferralInfo() {
    // Every call replaces _referral, whether it succeeds or fails.
    when (val result = repository.getNotifications()) {
        is Result.Success -> {
            _referral.value = Result2.Ok(result.value)
        }
        is Result.Failure -> {
            // errorCode is kept next to the message built from the error.
            _referral.value = Result2.Error(
                message = ErrorMessages.toMessage(result.error),
                errorCode = result.errorCode
            )
        }
    }
}
