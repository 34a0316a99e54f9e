/*
 * Suspending work for one room id. For a user with an access token, it calls cancelOrder on the
 * room repository and sends a Failure's error as a ShowError effect. Without a token it only sends
 * Completed and stops.
 */
package app.search.ui

import app.common.result.Result

internal class ToggleFaveContinuation(
    val viewModel: SearchRoomsViewModel, private val roomId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!viewModel.userInfoProvider.hasAccessToken()) {
            viewModel._effects.send(
                SearchEffect.Completed
            )
            return
        }

        // A Success sends no effect, and a result that is neither Success nor Failure is ignored
        // as well.
        when (val res = viewModel.roomRepository.cancelOrder(roomId)) {
            is Result.Success<*> -> {
            }

            else -> when (res) {

                is Result.Failure<*> -> {
                    viewModel._effects.send(
                        SearchEffect.ShowError(res.error)
                    )
                }

                else -> {}
            }
        }
    }
}
