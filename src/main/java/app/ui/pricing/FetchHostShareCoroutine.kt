package app.ui.pricing

import ir.cyvimex.common.Result
import ir.cyvimex.common.ViewResource
import ir.cyvimex.common.toMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import java.util.TreeSet

internal suspend fun PricingViewModel.fetchHostShareFlow(share: Double, selectedIds: TreeSet<Long>) = flow {
    emit(ViewResource.Loading())
    // The delay and the request run concurrently, so the wait is the longer of the two, not their
    // sum.
    val result = coroutineScope {
      // The result is delivered no sooner than 400 ms after the request starts
      val delayAsync = async {
        delay(400L)
      }
      val updatingJob = async {
        repository.setPrices(parentViewModel.uiState.value.roomId, share, selectedIds)
      }
      delayAsync.await()
      updatingJob.await()
    }
    when (result) {
      is Result.Success -> {
        emit(ViewResource.Ok(result.value))
      }

      is Result.Failure -> {
        emit(ViewResource.Error(result.error.toMessage(), result.errorCode))
      }
    }
  }
