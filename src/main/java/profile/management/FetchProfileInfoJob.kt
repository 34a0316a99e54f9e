/*
 * Loads the profile into viewModel.profileResource. It sets Loading first, then awaits
 * repository.fetchProfileInfo and stores either Ok with the value or Error with the message and
 * error code.
 */
package profile.management

import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import ir.cyvimex.profilemanagement.ProfileManagementViewModel

internal class FetchProfileInfoJob(
    private val viewModel: ProfileManagementViewModel
) {
    suspend operator fun invoke() {
        viewModel.profileResource.value = Result2.Loading()
        when (val result = viewModel.repository.fetchProfileInfo()) {
            is Result.Success -> Result2.Ok(result.value).apply { viewModel.profileResource.value = this }
            is Result.Failure -> viewModel.profileResource.value = Result2.Error(result.error.toMessage(), result.errorCode)
        }
    }
}
