/*
 * Applies one of three writes to its target, chosen by kind: store a string in a state, store a
 * copy of a Configuration in a state, or set the splash view model's destination and dismiss the
 * given alert.
 */
package app.booking.ui3

import alert.AlertDismissable
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import app.common.result.ConsumableEvent
import ir.cyvimex.splash.SplashFragment

internal class SwitchLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> (target as MutableState<String>).value = value as String
      1 -> (target as MutableState<Configuration>).value = Configuration(value as Configuration)
      else -> {
        // Any kind other than 0 or 1 lands here; the destination event is set before the alert is
        // dismissed.
        val viewModel = (target as SplashFragment).viewModel
        val uiStateFlow = viewModel.uiStateFlow
        uiStateFlow.value = uiStateFlow.value.copy(
          destination = ConsumableEvent(viewModel.resolveDestination())
        )
        (value as AlertDismissable).dismissAlert()
      }
    }
  }
}
