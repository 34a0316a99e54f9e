/*
 * Builds a flow that emits Loading, then saves the host share for the selected dates of the parent
 * view model's room through the repository, and finally emits Ok with the returned value or Error
 * with its message and code.
 */
package app.ui.pricing

import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import java.util.TreeSet

internal suspend fun PricingViewModel.fetchHostShareFlow(share: Double, selectedIds: TreeSet<Long>) = flow<Result2<Double>> {
    emit(Result2.Loading())
    val result = coroutineScope {
      // The result is delivered no sooner than 400 ms after the request starts
      val delayAsync = async {
        delay(400L)
      }
      val updatingJob = async {
        repository.setPrices(parentViewModel.uiState.value.roomId, share, selectedIds)
      }
      delayAsync.await()
      // Both jobs run concurrently, and the coroutineScope block returns this setPrices result.
      updatingJob.await()
    }
    when (result) {
      is Result.Success -> {
        emit(Result2.Ok(result.value))
      }

      is Result.Failure -> {
        emit(Result2.Error(result.error.toMessage(), result.errorCode))
      }
    }
  }
