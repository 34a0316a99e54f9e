/*
 * Draws a small two-state switch on a Canvas. Switch fixes the dimensions in dp and hands them to
 * SwitchBody. SwitchBody picks track and thumb colors by enabled and checked state and animates
 * the thumb centre. It also makes the whole area toggleable with the Switch role and no
 * indication.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.defaults.rememberCorners

@Composable
internal fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    colors: FieldColors = rememberCorners(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember(::MutableInteractionSource),
    onCheckedChange: (Boolean) -> Unit
) {
    // Worked sizes: the thumb radius is 20 / 2.2 − 1.5 ≈ 7.59 dp. That puts the thumb centre near
    // 9.09 dp when off and 36 − 7.59 − 1.5 ≈ 26.91 dp when on, leaving a 1.5 dp gap at either end.
    val height = 20f
    val padding = 1.5f
    val width = 36f
    SwitchBody(
        checked = checked,
        width = width,
        // Thumb size derived from the switch height and the padding
        thumbSize = height / 2.2f - padding,
        padding = padding,
        colors = colors,
        enabled = enabled,
        modifier = modifier,
        height = height,
        onCheckedChange = onCheckedChange,
        interactionSource = interactionSource
    )
}

@Composable
internal fun SwitchBody(
    checked: Boolean,
    width: Float,
    thumbSize: Float,
    padding: Float,
    colors: FieldColors,
    enabled: Boolean,
    modifier: Modifier,
    height: Float,
    onCheckedChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource
) {
    val density = LocalDensity.current
    // The target centre is worked out in dp and converted to pixels, because the Canvas draws in
    // pixels.
    val thumbPosition = density.run {
        (if (checked) width - thumbSize - padding else thumbSize + padding).dp.toPx()
    }
    // Flipping checked animates the thumb from the old x-coordinate to the new one instead of
    // jumping.
    val thumbPx = animateFloatAsState(thumbPosition)
    // Each of the four enabled and checked combinations picks its own FieldColors field for the
    // track, and likewise for the thumb below.
    val trackColor = if (enabled) {
        if (checked) colors.backgroundColor else colors.labelColor
    } else {
        if (checked) colors.iconColor else colors.cursorColor
    }
    val thumbColor = if (enabled) {
        if (checked) colors.textColor else colors.borderColor
    } else {
        if (checked) colors.placeholderColor else colors.errorColor
    }
    val trackState = rememberUpdatedState(trackColor)
    val thumbState = rememberUpdatedState(thumbColor)
    // The Canvas is sized to width by height dp, and a tap passes the negated checked value to
    // onCheckedChange.
    val toggleModifier = modifier.size(width.dp, height.dp).toggleable(
        value = checked,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onCheckedChange
    )
    // The colors and the thumb position are read from their State at draw time, so a change
    // redraws without recomposing. The track is a rounded bar with half-height corners; the thumb
    // is a circle of radius thumbSize on its centre line.
    androidx.compose.foundation.Canvas(toggleModifier) {
        val half = size.height / 2
        drawRoundRect(color = trackState.value, cornerRadius = CornerRadius(half, half))
        drawCircle(color = thumbState.value, radius = thumbSize.dp.toPx(), center = Offset(thumbPx.value, half))
    }
}
