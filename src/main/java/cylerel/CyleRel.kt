package cylerel

import L.T0_2
import Q.L1
import app.theme.OtgColors
import app.theme.OtgShapesHolder
import app.theme.OtgSmallOutlinedButton
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2

/**
 * Renders the increment button before the decrement one in both layouts; each button's enabled
 * state comes only from its own flag.
 */
@Composable
fun cyleRel(
    incrementEnabled: Boolean,
    onIncrementClick: () -> Unit,
    decrementEnabled: Boolean,
    onDecrementClick: () -> Unit,
) {
    val isTabletLayout: Boolean = ThemeLocals.LocalColors.current

    // True gives bordered outlined buttons separated by an 8.dp gap; false gives L1.a buttons with
    // no gap between them.
    if (isTabletLayout) {
        // Both outlined buttons take the same shape and 1.dp outline border so they match.
        OtgSmallOutlinedButton(
            onClick = onIncrementClick,
            enabled = incrementEnabled,
            shape = OtgShapesHolder.LocalOtgShapes
                .current
                .medium,
            border = T0_2.a(
                width = 1f.dp,
                color = OtgColors.LocalOtgColors.current
                    .outline(),
            ),
            content = CounterButtonLambdas.smallOutlinedButtonContent,
        )
        S1_2.a(modifier = g_2.r(modifier = e_2.a_2.a, width = 8.dp))
        OtgSmallOutlinedButton(
            onClick = onDecrementClick,
            enabled = decrementEnabled,
            shape = OtgShapesHolder.LocalOtgShapes
                .current
                .medium,
            border = T0_2.a(
                width = 1f.dp,
                color = OtgColors.LocalOtgColors.current
                    .outline(),
            ),
            content = CounterButtonLambdas.decreaseIconContent,
        )
    } else {
        L1.a(
            onClick = onIncrementClick,
            enabled = incrementEnabled,
            content = CounterButtonLambdas.plusIconContent,
        )
        L1.a(
            onClick = onDecrementClick,
            enabled = decrementEnabled,
            content = CounterButtonLambdas.minusIconContent,
        )
    }
}
