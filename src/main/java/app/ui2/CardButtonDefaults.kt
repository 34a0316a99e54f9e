package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The sizes and colors of CardButton: a selected button takes containerColor/contentColor, an
 * unselected one the disabled pair.
 */
object CardButtonDefaults {
    val BorderWidth: Dp = ToggleButtonDefaults.borderWidth

    val ContentPadding: PaddingValues = ToggleButtonDefaults.contentPadding

    /** The alpha of a selected button's tinted background. */
    val SelectedAlpha: Float = ToggleButtonDefaults.disabledAlpha

    @Immutable
    data class Colors(
        val containerColor: Color,
        val contentColor: Color,
        val disabledContainerColor: Color,
        val disabledContentColor: Color,
    )

    /**
     * Like ToggleButtonDefaults.colors: unselected, the background is transparent and the content
     * takes the surrounding LocalContentColor.
     */
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colors.secondary.copy(alpha = SelectedAlpha),
        contentColor: Color = MaterialTheme.colors.secondaryVariant,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = LocalContentColor.current,
    ): Colors = Colors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}
