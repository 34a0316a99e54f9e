/*
 * Loads referral info from the repository into mutableReferral, mapping Success to Ok and Failure
 * to Error with its message and code. It also wraps that load as a suspend lambda object that a
 * coroutine builder can launch.
 */
package app.ui.listeners

import app.common.result.toMessage
import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.referral.ReferralViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ReferralViewModel.getReferralInfo() {
    when (val result = roomRepository.getReferralInfo()) {
        is Result.Success -> {
            mutableReferral.value = Result2.Ok(result.value)
        }
        is Result.Failure -> {
            mutableReferral.value = Result2.Error(
                message = result.error.toMessage(),
                messageCode = result.errorCode
            )
        }
    }
}

/** The referral info load as a coroutine block, as RejectionDialogListener launches it. */
class GetReferralInfo(
    private val viewModel: ReferralViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the continuation given at construction is used. Each call simply runs
     * the load again.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getReferralInfo()
}
