package app.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import graphics.ColorDefaults
import inspection.InspectableValues

/**
 * Unspecified color and null shape make the theme's defaults apply when composed.
 */
fun Modifier.placeholder(visible: Boolean): Modifier {
    val color = ColorDefaults.Unspecified
    return composed(
        InspectableValues.noInspectorInfo,
        PlaceholderModifier(
            color,
            zeroSpec,
            contentSpec,
            null,
            visible,
        ),
    )
}
