/*
 * Deletes the discounts on a set of dates for one room and reports progress to the collector.
 * Loading is emitted before the repository call, and the result then becomes Ok or an Error with
 * message and error code.
 */
package app.calendar2

import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.common.result.toMessage
import app.function.FlowCollector2
import ir.cyvimex.roommanagement.RoomManagementViewModel
import java.util.Date

class DeleteDiscountFlow(
    private val viewModel: RoomManagementViewModel,
    private val roomId: Long,
    private val dates: Set<Date>,
) {

  suspend operator fun invoke(collector: FlowCollector2<Result2<Unit>>) {
    collector.emit(Result2.Loading())
    // Unlike adding, deleting takes no mode, only the room and the discrete dates.
    when (val result =
        viewModel.repository.deleteDiscounts(roomId, ValueSpec.Discrete(dates))) {
      is Result.Success -> collector.emit(Result2.Ok(result.value))
      is Result.Failure ->
          collector.emit(Result2.Error(result.error.toMessage(), result.errorCode))
    }
  }
}
