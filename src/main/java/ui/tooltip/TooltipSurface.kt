/*
 * Draws the tooltip's container. Colours come from the app's tooltip theme colours when the theme
 * flag is set; otherwise the background is 75% black and the text colour comes from MaterialTheme
 * or a contrast check. The content is laid out in a padded column inside an elevated Surface,
 * which is itself inset by an outer padding.
 */
package ui.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.LocalAppColors
import app.theme.ThemeLocals.LocalColors
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width

@Composable
internal fun TooltipSurface(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
)
{
    // This flag is used as a Boolean to choose the theme colours below instead of the translucent
    // black fallback.
    val isDark = LocalColors.current

    val containerColor = if (isDark)
    {
        LocalAppColors.current.tooltipBackground
    }
    else
    {
        Color.Black.copy(alpha = 0.75f)
    }

    val contentColor = if (isDark)
    {
        LocalAppColors.current.onTooltipBackground
    }
    else
    {
        // Without a theme match, use black or white, whichever contrasts more with black.
        MaterialTheme.colors.contentColorFor(Color.Black).takeOrElse {
            if (contrastRatio(Color.Black, Color.Black) > contrastRatio(Color.Black, Color.White)) Color.Black else Color.White
        }
    }

    // The outer 16.dp padding leaves room around the Surface, which also uses
    // TooltipDefaultPadding as its 16.dp elevation.
    Box(modifier = Modifier.padding(TooltipDefaultPadding))
    {
        Surface(
            color = containerColor,
            contentColor = contentColor,
            elevation = TooltipDefaultPadding,
        )
        {
            // Padding is 16.dp horizontally and 8.dp vertically. IntrinsicSize.Max makes the
            // column as wide as its widest child's maximum intrinsic width.
            Column(
                modifier = modifier.padding(horizontal = TooltipDefaultSpacing, vertical = TooltipDefaultSpacing / 2)
                    .width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            )
            {
                // Content is always laid out right-to-left here, whatever the surrounding layout
                // direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl)
                {
                    content()
                }
            }
        }
    }
}
