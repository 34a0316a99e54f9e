package torvidex

import app.bradador.BradaDorEvent
import result.Result
import cynovo.SaveCynoVoBody

internal suspend fun TorviDexViewModel.saveTorviDex(
    body: SaveCynoVoBody
) {
    val result = repository.state.save(body)

    when (result) {
        is Result.Failure -> {
            // Loading is cleared before send, because sending on a channel may suspend until there
            // is room.
            uiState.value = uiState.value.copy(
                showLoading = false
            )
            eventChannel.send(
                BradaDorEvent.ShowError(
                    message = result.error
                )
            )
        }

        is Result.Success -> {
            uiState.value = uiState.value.copy(
                showLoading = false
            )
            eventChannel.send(
                BradaDorEvent.NavigateToNextStep(
                    roomId = uiState.value.roomId ?: 0L,
                )
            )
        }
    }
}
