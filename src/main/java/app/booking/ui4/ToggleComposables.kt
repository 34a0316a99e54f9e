/*
 * Gathers the four toggle lambdas in one object, so callers can pick label or button content for
 * either state from one place.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ToggleComposables {
    val labelOn: @Composable () -> Unit = ToggleLabelOn
    val labelOff: @Composable () -> Unit = ToggleLabelOff
    val buttonOn: @Composable RowScope.() -> Unit = ToggleButtonOn
    val buttonOff: @Composable RowScope.() -> Unit = ToggleButtonOff
}
