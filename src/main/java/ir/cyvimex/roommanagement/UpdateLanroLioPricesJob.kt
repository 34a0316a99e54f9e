package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.PriceUpdated

private class UpdateLanroLioPricesJob(
    private val viewModel: RoomManagementViewModel,
    private val dailyPrice: Double,
    private val hourlyPrice: Double,
    private val maxHours: Int,
) {
    suspend operator fun invoke() {
        // The roomId is read at call time, so the upload targets the room shown now.
        val roomId = viewModel.uiState.state.value.roomId
        val result = viewModel.repository.uploadRoomPrice(roomId, dailyPrice, hourlyPrice, maxHours)
        val state = viewModel.state
        when(result) {
            is Result.Success -> {
                state.value = state.value.copy(
                    lanroLioPrices = Result2.Success(result.data),
                    saveState = ConsumableEvent(PriceUpdated())
                )
            }
            is Result.Failure -> {
                // On failure lanroLioPrices keeps its previous value and only an error event
                // is posted.
                state.value = state.value.copy(error = ConsumableEvent(result.error.toMessage()))
            }
        }
    }
}
