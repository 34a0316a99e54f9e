/*
 * Click handler that shows the given tooltip each time it is invoked.
 */
package app.ui.pricing

import ui.tooltip.TooltipState

internal class DismissAction(
  private val tooltipState: TooltipState
) : () -> Unit {
  override fun invoke() {
   tooltipState.show()
  }
}
