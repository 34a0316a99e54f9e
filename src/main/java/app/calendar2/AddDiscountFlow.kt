/*
 * Adds discounts to one room for a set of dates and reports progress to the collector. Loading is
 * emitted first; the repository's success or failure then becomes Ok or an Error carrying the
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

class AddDiscountFlow(
    private val viewModel: RoomManagementViewModel,
    private val roomId: Long,
    private val mode: Int,
    private val dates: Set<Date>,
) {

  suspend operator fun invoke(collector: FlowCollector2<Result2<Unit>>) {
    collector.emit(Result2.Loading())
    // The dates go to the repository as ValueSpec.Discrete, and mode is passed through unchanged.
    when (val result =
        viewModel.repository.addDiscounts(roomId, mode, ValueSpec.Discrete(dates))) {
      is Result.Success -> collector.emit(Result2.Ok(result.value))
      is Result.Failure ->
          collector.emit(Result2.Error(result.error.toMessage(), result.errorCode))
    }
  }
}
