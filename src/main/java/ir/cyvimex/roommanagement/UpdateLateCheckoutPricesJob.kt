/*
 * Saves late checkout pricing (daily price, hourly price and maximum hours) for the current room
 * and writes the outcome into the view model's state.
 */
package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import kotlinx.coroutines.CoroutineScope

internal class UpdateLateCheckoutPricesJob(
    private val viewModel: RoomManagementViewModel,
    private val dailyPrice: Double,
    private val hourlyPrice: Double,
    private val maxHours: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val roomId = viewModel.uiState.value.roomId
        val result = viewModel.repository.setPricing(roomId, dailyPrice, hourlyPrice, maxHours)
        val state = viewModel.state
        when(result) {
            is Result.Success -> {
                // copy keeps every other field, so only the prices returned by the repository and
                // a success event change.
                state.value = state.value.copy(
                    lateCheckoutPrices = Result2.Ok(result.value),
                    updateSucceeded = ConsumableEvent(Unit)
                )
            }
            is Result.Failure -> {
                // On failure, the previously loaded prices stay as they were and only an error
                // message is published.
                state.value = state.value.copy(errorMessage = ConsumableEvent(result.error.toMessage()))
            }
        }
    }
}
