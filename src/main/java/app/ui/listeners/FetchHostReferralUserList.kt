/*
 * Loads the referral list through roomRepository.getCategories() and posts the outcome to
 * mutableReferralList. Success becomes Ok with the value, and Failure becomes Error with its
 * message text and error code.
 */
package app.ui.listeners

import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.referral.ReferralViewModel

suspend fun ReferralViewModel.fetchHostReferralUserList() {
    when (val result = roomRepository.getCategories()) {
        is Result.Success -> {
            mutableReferralList.value = Result2.Ok(result.value)
        }
        is Result.Failure -> {
            mutableReferralList.value = Result2.Error(
                message = result.error.toMessage(),
                messageCode = result.errorCode
            )
        }
    }
}
