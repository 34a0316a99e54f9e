/*
 * Shared slider constants: every color resolves to one of three Palette entries, and each size is
 * the bare dp number from .value rather than pixels, so thumbSize and trackHeight are both 24.
 */
package app.ui2

import androidx.compose.ui.unit.dp

internal object SliderDefaults {
    val defaultTrackColor = Palette.Smoke
    val defaultThumbColor = Palette.Pewter
    val activeTrackColor = defaultTrackColor
    val inactiveTrackColor = defaultThumbColor
    val focusColor = Palette.Gunmetal
    val outlineColor = focusColor
    val disabledThumbColor = activeTrackColor
    val disabledTrackColor = disabledThumbColor
    val disabledTickColor = disabledTrackColor

    val thumbSize = 24.dp.value
    val trackHeight = thumbSize
    val tickSize = 10.dp.value
    val touchTargetSize = 40.dp.value
    val outlineWidth = 2.dp.value
    val thumbShape = ShapeTokens.CornerFull
}
