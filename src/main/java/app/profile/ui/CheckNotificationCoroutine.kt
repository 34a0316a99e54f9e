/*
 * Reads a flag from the repository's verifyPhone call and, on Success, stores it as
 * hasNewNotification; other results leave the state unchanged.
 */
package app.profile.ui

import app.common.result.Result
import ir.cyvimex.profile.ProfileViewModel

class CheckNotificationCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        val r = viewModel.repository.verifyPhone()
        if (r is Result.Success) {
            viewModel.state.value = viewModel.state.value.copy(hasNewNotification = r.value)
        } else if (r is Result.Failure) { }
    }
}
