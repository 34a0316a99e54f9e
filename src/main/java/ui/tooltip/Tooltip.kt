/*
 * Renders a tooltip popup while a TooltipState is visible and dismisses it after the state's
 * dismissDelay. TooltipPositionProvider places the popup and TooltipSurface draws it.
 * contrastRatio is a colour helper that the surface uses.
 */
package ui.tooltip

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min

val TooltipDefaultPadding = 16.dp
val TooltipDefaultSpacing = TooltipDefaultPadding
val TooltipPopupProperties = PopupProperties(focusable = true)
val TooltipDefaultOffset = DpOffset(0.dp, 0.dp)
val TooltipDefaultElevation = 0.dp

/**
 * Returns the luminance-based contrast ratio, which runs from 1 for identical colours to 21 for
 * black on white ((1 + 0.05) / (0 + 0.05)). A translucent foreground is first composited over the
 * background, and a translucent background fails the require.
 */
fun contrastRatio(background: ComposeColor, foreground: ComposeColor): Double {
    val fgColor = foreground.toArgb()

    val bgColor = background.toArgb()
    require(Color.alpha(bgColor) == 255) { "background can not be translucent: #${Integer.toHexString(bgColor)}" }

    val fg = if (Color.alpha(fgColor) < 255) ColorUtils.compositeColors(fgColor, bgColor) else fgColor

    val l1 = ColorUtils.calculateLuminance(fg) + 0.05
    val l2 = ColorUtils.calculateLuminance(bgColor) + 0.05

    return max(l1, l2) / min(l1, l2)
}

@Composable
fun rememberTooltipState(): TooltipState
{
    // remember keeps one initially hidden state across recompositions of the caller.
    return remember { TooltipState(isVisible = false) }
}

@Composable
fun Tooltip(
    state: TooltipState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
)
{
    if (state.isVisible.value)
    {
        // This is keyed on the MutableState object, which never changes. The timer therefore
        // starts each time this branch enters composition and is cancelled once dismissal removes
        // it.
        LaunchedEffect(state.isVisible) {
            delay(state.dismissDelay)
            state.dismiss()
        }

        Popup(
            popupPositionProvider = TooltipPositionProvider(contentOffset = state.offset, density = LocalDensity.current),
            onDismissRequest = { state.dismiss() },
            properties = TooltipPopupProperties,
        ) {
            TooltipSurface(modifier, content)
        }
    }
}
