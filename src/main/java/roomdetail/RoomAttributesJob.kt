/*
 * Fetches the room's attributes and publishes them as allAttributes in the view model's state
 * flow, moving from Loading to either Ok with the data or Error.
 */
package roomdetail

import app.common.result.Result
import app.common.result.Result2

internal class RoomAttributesJob(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        // Loading is set before the call, so the field does not keep an earlier outcome while the
        // request runs.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            allAttributes = Result2.Loading()
        )
        // Either outcome overwrites cynoVo; other state fields are kept by copying the
        // latest value.
        when (val result = viewModel.getRoomAttributesUseCase(roomId = roomId)) {
            is Result.Success -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                allAttributes = Result2.Ok(
                    data = result.value
                )
            )

            is Result.Failure -> viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                allAttributes = Result2.Error(error = result.error)
            )
        }
    }
}
