/*
 * Maps a switch palette of thumb, track, icon, pressed and focused colors onto Material's
 * CheckboxColors slots, so a checkbox-driven control can draw its border, box and checkmark from
 * it. Each method picks a target color from the ToggleableState and, for border and box, also from
 * the enabled flag. Enabled targets animate with a tween whose length depends on the state.
 * Disabled targets are wrapped with rememberUpdatedState and change without animation.
 */
package app.ui2

import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

class SwitchColors(
    val checkedThumbColor       : Color,
    val uncheckedThumbColor     : Color,

    val checkedTrackColor       : Color,
    val uncheckedTrackColor     : Color,

    val disabledThumbColor      : Color,
    val disabledTrackColor      : Color,

    val checkedIconColor        : Color,

    val checkedPressedColor     : Color,
    val checkedFocusedColor     : Color,

    val uncheckedPressedColor   : Color,
    val uncheckedFocusedColor   : Color
)
    : CheckboxColors
{
    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>
    {
        // When enabled, On and Indeterminate both take checkedPressedColor and Off takes
        // checkedFocusedColor. When disabled, On and Off take uncheckedPressedColor and only
        // Indeterminate takes uncheckedFocusedColor.
        val targetValue: Color = (
            if (enabled)
            {
                when (state)
                {
                    ToggleableState.On    ->      this.checkedPressedColor
                    ToggleableState.Off   ->      this.checkedFocusedColor
                    ToggleableState.Indeterminate ->      this.checkedPressedColor
                }
            }
            else
            {
                when (state)
                {
                    ToggleableState.On    ->      this.uncheckedPressedColor
                    ToggleableState.Off   ->      this.uncheckedPressedColor
                    ToggleableState.Indeterminate ->      this.uncheckedFocusedColor
                }
            }
        )
        // The duration depends on the new state: turning Off fades over 100 ms, while On or
        // Indeterminate fades over 50 ms. A disabled control gets no animation.
        return (
            if (enabled) animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100
                    else                                         50
                )
            )
            else rememberUpdatedState(targetValue)
        )
    }

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>
    {
        // When enabled, Indeterminate shares the checked track color. When disabled, each state
        // has its own color: Indeterminate uses checkedIconColor, On uses disabledThumbColor and
        // Off uses disabledTrackColor.
        val targetValue: Color = (
            if (enabled)
            {
                when (state)
                {
                    ToggleableState.On            -> this.checkedTrackColor
                    ToggleableState.Off           -> this.uncheckedTrackColor
                    ToggleableState.Indeterminate -> this.checkedTrackColor
                }
            }
            else
            {
                when (state)
                {
                    ToggleableState.Indeterminate -> this.checkedIconColor
                    ToggleableState.On            -> this.disabledThumbColor
                    ToggleableState.Off           -> this.disabledTrackColor
                }
            }
        )
        return (
            if (enabled) animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(
                    durationMillis = if (state == ToggleableState.Off) 100
                    else
                        50
                )
            )
            else rememberUpdatedState(targetValue)
        )
    }

    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color>
    {
        // Only Off selects uncheckedThumbColor; On and Indeterminate both use checkedThumbColor.
        val targetValue: Color = (
            if (state == ToggleableState.Off) this.uncheckedThumbColor
            else                        this.checkedThumbColor
        )
        // Unlike the other two methods, this one has no enabled parameter, so the color animates
        // even while the control is disabled, with the same 100 ms and 50 ms split.
        return animateColorAsState(
            targetValue = targetValue,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100
                else
                    50
            )
        )
    }
}
