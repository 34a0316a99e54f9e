/*
 * Provides radio button colors by choosing the disabled, unchecked or checked color from the
 * enabled and checked flags. Instances are compared by those three colors, so equal palettes are
 * equal objects with matching hash codes.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class CheckableColors(
    val checkedColor: Color,
    val uncheckedColor: Color,
    val disabledColor: Color
)
    : RadioButtonColors
{
    @Composable
    override fun radioColor(enabled: Boolean, checked: Boolean): State<Color>
    {
        val targetValue: Color = (
            if (!enabled) this.disabledColor
            else
            {
                if (!checked) this.uncheckedColor
                else
                    this.checkedColor
            }
        )
        // While enabled, the color fades over 100 ms. While disabled, the color is returned
        // through rememberUpdatedState and changes at once; for example, disabling a checked
        // button shows disabledColor immediately.
        return (
            if (enabled) animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
            else rememberUpdatedState(targetValue)
        )
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // The exact class check means a subclass instance is never equal to a CheckableColors,
        // even when all three colors match.
        if (other == null || this::class != other::class) return false
        other as CheckableColors
        if (this.checkedColor != other.checkedColor) return false
        if (this.uncheckedColor != other.uncheckedColor) return false
        if (this.disabledColor != other.disabledColor) return false
        return true
    }

    override fun hashCode(): Int
    {
        var result = this.checkedColor.hashCode()
        result = 31 * result + this.uncheckedColor.hashCode()
        result = 31 * result + this.disabledColor.hashCode()
        return result
    }
}
