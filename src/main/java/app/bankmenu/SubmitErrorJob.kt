/*
 * Sends one failure event carrying the birth-day-required message through the view model's events,
 * for display as a toast.
 */
package app.bankmenu

import ir.cyvimex.auth_v2.validation.PasswordError
import ir.cyvimex.app.R

internal class SubmitErrorJob(
    private val viewModel: HostProfileCompletionViewModel
) {

    suspend fun run() {
        viewModel.events.send(
            UiResult.Failure(
                PasswordError.ErrorMessage(R.string.error_birth_day_required)
            )
        )
    }
}
