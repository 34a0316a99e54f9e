/*
 * Implements Material ButtonColors with four fixed colors, choosing the enabled or disabled one by
 * the enabled flag.
 */
package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

data class OtgDefaultButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color
) : ButtonColors {

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) backgroundColor else disabledBackgroundColor
        // rememberUpdatedState keeps one State per call site and updates its value, so toggling
        // enabled changes the color without a new State.
        return rememberUpdatedState(targetValue)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) contentColor else disabledContentColor
        return rememberUpdatedState(targetValue)
    }
}
