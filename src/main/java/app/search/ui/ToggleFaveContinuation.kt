package app.search.ui

import app.common.result.Result

internal class ToggleFaveContinuation(
    val viewModel: SearchRoomsViewModel, private val roomId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A logged-out user never reaches the repository. Completed goes to actionChannel.g
        // instead.
        if (!viewModel.userInfoProvider.isLoggedIn()) {
            viewModel.actionChannel.g(
                SearchEffect.Completed
            )
            return
        }

        // Success needs no further step. Only a Failure passes its error on as ShowError.
        when (val res = viewModel.roomRepository.toggleFave(roomId)) {
            is Result.Success -> {
            }

            else -> when (res) {

                is Result.Failure -> {
                    viewModel.actionChannel.g(
                        SearchEffect.ShowError(res.error)
                    )
                }

                else -> {}
            }
        }
    }
}
