/*
 * Holds default padding, minimum sizes, border width and colors for a toggle button. colors()
 * builds a color holder from the theme's secondary colors and the current content color.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ToggleButtonDefaults {
    val contentPadding = PaddingValues(
        horizontal = 8.dp,
        vertical = 8.dp,
    )
    val minWidth = 64.dp

    val minHeight = 36.dp

    val borderWidth = 1.dp
    /**
     * Also used as the alpha of the default background, so by default that background is the
     * theme's secondary color at 10% opacity.
     */
    val disabledAlpha = 0.1f

    @Composable
    fun colors(
        backgroundColor: Color = MaterialTheme.colors.secondary.copy(disabledAlpha),
        contentColor: Color = MaterialTheme.colors.secondaryVariant,
    ): DefaultToggleButtonColors {
        // Callers cannot set the disabled colors. The disabled background is always transparent,
        // and the disabled content takes the LocalContentColor in effect where colors() is called.
        return DefaultToggleButtonColors(
            backgroundColor,
            contentColor,
            Color.Transparent,
            LocalContentColor.current,
        )
    }

    /**
     * Compares by value: equals and hashCode cover all four colors, so two holders built from the
     * same colors are equal.
     */
    class DefaultToggleButtonColors(
        val backgroundColor: Color,
        val contentColor: Color,
        val disabledBackgroundColor: Color,
        val disabledContentColor: Color,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DefaultToggleButtonColors) return false

            if (backgroundColor != other.backgroundColor) return false
            if (contentColor != other.contentColor) return false
            if (disabledBackgroundColor != other.disabledBackgroundColor) return false
            if (disabledContentColor != other.disabledContentColor) return false

            return true
        }

        /**
         * Folds the four hashes with the multiply-by-31 scheme in the same field order that equals
         * checks, so equal holders get equal hashes.
         */
        override fun hashCode(): Int {
            var result = backgroundColor.hashCode()
            result = 31 * result + contentColor.hashCode()
            result = 31 * result + disabledBackgroundColor.hashCode()
            result = 31 * result + disabledContentColor.hashCode()
            return result
        }
    }
}
