/*
 * Sends the lanroLio flag for a room and set of dates through the view model's repository and
 * reports the outcome to a flow collector.
 */
package app.calendar2

import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.model.LateCheckoutEntity
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import ir.cyvimex.roommanagement.RoomManagementViewModel
import java.util.Date

class ChangeLateCheckoutStatusFlow(
    private val viewModel: RoomManagementViewModel,
    private val roomId: Long,
    private val lanroLio: Boolean,
    private val dates: ValueSpec.Discrete<Date>,
) {

  /**
   * Loading comes first, then one Ok or Error per invoke. Each call sends another request.
   */
  suspend operator fun invoke(collector: FlowCollector2<Result2<LateCheckoutEntity>>) {
    collector.emit(Result2.Loading())
    // Ok is built from the inputs, not the response, while Failure passes its error on unchanged,
    // with no message conversion or error code.
    when (val result = viewModel.repository.setAvailability(roomId, lanroLio, dates)) {
      is Result.Success -> collector.emit(Result2.Ok(LateCheckoutEntity(dates, lanroLio)))
      is Result.Failure -> collector.emit(Result2.Error(result.error))
    }
  }
}
