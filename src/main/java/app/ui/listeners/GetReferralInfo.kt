package app.ui.listeners

import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.referral.ReferralViewModel

suspend fun ReferralViewModel.getReferralInfo() {
    // Every call replaces _referral, whether it succeeds or fails.
    when (val result = roomRepository.getReferralInfo()) {
        is Result.Success -> {
            mutableReferral.value = Result2.Ok(result.value)
        }
        is Result.Failure -> {
            // errorCode is kept next to the message built from the error.
            mutableReferral.value = Result2.Error(
                message = result.error.toMessage(),
                messageCode = result.errorCode
            )
        }
    }
}
