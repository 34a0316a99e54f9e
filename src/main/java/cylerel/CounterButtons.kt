/*
 * Emits an increment control and then a decrement control into the caller's layout, each wired to
 * its own click callback and enabled flag. A Boolean read from a composition local picks bordered
 * outlined buttons or plain IconButtons, and the icon contents come from CounterButtonLambdas.
 */
package cylerel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import app.theme.LocalOtgColors
import app.theme.OtgShapesHolder
import app.theme.ButtonWithEnabled as OtgSmallOutlinedButton
import app.theme.ThemeLocals
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun counterButtons(
    incrementEnabled: Boolean,
    onIncrementClick: () -> Unit,
    decrementEnabled: Boolean,
    onDecrementClick: () -> Unit,
) {
    // Read from the composition, so a change in the provided value recomposes this function into
    // the other branch.
    val isTabletLayout: Boolean = ThemeLocals.LocalColors.current

    // True gives bordered outlined buttons separated by an 8.dp gap; false gives IconButton buttons with
    // no gap between them.
    if (isTabletLayout) {
        // Both outlined buttons share the theme's medium shape and a 1.dp outline-colored border;
        // only callback, enabled flag and content differ.
        OtgSmallOutlinedButton(
            onClick = onIncrementClick,
            enabled = incrementEnabled,
            shape = OtgShapesHolder
                .current
                .medium,
            border = BorderStroke(
                width = 1f.dp,
                color = LocalOtgColors.current
                    .outline,
            ),
            content = CounterButtonLambdas.smallOutlinedButtonContent,
        )
        Spacer(modifier = Modifier.width(8.dp))
        OtgSmallOutlinedButton(
            onClick = onDecrementClick,
            enabled = decrementEnabled,
            shape = OtgShapesHolder
                .current
                .medium,
            border = BorderStroke(
                width = 1f.dp,
                color = LocalOtgColors.current
                    .outline,
            ),
            content = CounterButtonLambdas.decreaseIconContent,
        )
    } else {
        // When enabled is false, IconButton drops clicks and lowers the content alpha, which the
        // untinted Icon inside picks up.
        IconButton(
            onClick = onIncrementClick,
            enabled = incrementEnabled,
            content = CounterButtonLambdas.plusIconContent,
        )
        IconButton(
            onClick = onDecrementClick,
            enabled = decrementEnabled,
            content = CounterButtonLambdas.minusIconContent,
        )
    }
}
