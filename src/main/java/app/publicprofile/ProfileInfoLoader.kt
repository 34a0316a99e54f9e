/*
 * Calls syncState on the view model's room repository for hostId and writes the outcome into the
 * view model's mutableProfileItems. Success becomes Result2.Ok with the value, and failure becomes
 * Result2.Error. Callers must invoke load from a coroutine.
 */
package app.publicprofile

import ir.cyvimex.publicprofile.PublicProfileViewModel
import result.Result
import app.common.result.Result2
import result.toMessage

public class ProfileInfoLoader(
    private val viewModel: PublicProfileViewModel,
    private val hostId: Long,
) {
    public suspend fun load() {
        when (val result = viewModel.roomRepository.syncState(hostId)) {
            is Result.Success -> {
                viewModel.mutableProfileItems.value = Result2.Ok(result.value)
            }
            is Result.Failure -> {
                // Passes both the readable message from toMessage and the raw errorCode, so the UI
                // can show text and still branch on the code.
                viewModel.mutableProfileItems.value = Result2.Error(
                    result.error.toMessage(), result.errorCode)
            }
        }
    }
}
