/*
 * Sends a room's instant-booking flag for the given dates through the view model's repository and
 * reports the outcome to a flow collector.
 */
package app.calendar2

import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.model.InstantEntity
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import ir.cyvimex.roommanagement.RoomManagementViewModel
import java.util.Date

class ChangeInstantBookingFlow(
    private val viewModel: RoomManagementViewModel,
    private val roomId: Long,
    private val instantBooking: Boolean,
    private val dates: ValueSpec.Discrete<Date>,
) {

  /**
   * Loading comes first, then exactly one Ok or Error. The dates are passed on as the given
   * Discrete spec.
   */
  suspend operator fun invoke(collector: FlowCollector2<Result2<InstantEntity>>) {
    collector.emit(Result2.Loading())
    // Ok is built from the inputs rather than the response, while Failure keeps its error code and
    // turns the error into a message.
    when (val result = viewModel.repository.setSmoking(roomId, instantBooking, dates)) {
      is Result.Success -> collector.emit(Result2.Ok(InstantEntity(dates, instantBooking)))
      is Result.Failure ->
          collector.emit(Result2.Error(result.error.toMessage(), result.errorCode))
    }
  }
}
