/*
 * Decrements the pricing state's remainingTime once per second until zero, within the view model's
 * scope.
 */
package app.ui.pricing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun PricingViewModel.startCountdownTimer() {
  viewModelScope.launch {
    while (stateFlow.value.remainingTime > 0) {
      // The first decrement happens before any delay.
      state.value = state.value.copy(remainingTime = stateFlow.value.remainingTime - 1)
      delay(1000L)
    }
  }
}
