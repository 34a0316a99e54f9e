/*
 * Builds tinted settings rows. SettingsRow puts an optional leading slot beside a column holding
 * the content and an optional trailing slot. Each slot gets the row color as its content color,
 * drawn over a 7% tint of that same color. TitledCard fills those slots from a title, an optional
 * subtitle and an optional icon.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgShapes
import app.theme.ThemeLocals

@Composable
fun SettingsRow(
    modifier: Modifier,
    color: Color,
    content: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    leading: (@Composable () -> Unit)?
) {
    // The corner shape comes from LocalOtgShapes when ThemeLocals.LocalColors.current is true,
    // otherwise from the Material theme.
    val shape = if (ThemeLocals.LocalColors.current) LocalOtgShapes.current.small else MaterialTheme.shapes.extraSmall
    Row(
        modifier = modifier
            .clip(shape)
            .background(color.copy(alpha = 0.07f), RectangleShape)
            .padding(horizontal = 8.dp, vertical = 12.dp)
    ) {
        if (leading != null) {
            CompositionLocalProvider(LocalContentColor provides color) {
                leading()
            }
            Spacer(Modifier.width(4.dp))
        }
        Column {
            CompositionLocalProvider(LocalContentColor provides color) {
                content()
            }
            // The trailing slot is stacked below content in the column, not at the row's end,
            // after a 4 dp spacer.
            if (trailing != null) {
                Spacer(Modifier.height(4.dp))
                CompositionLocalProvider(LocalContentColor provides color) {
                    trailing()
                }
            }
        }
    }
}

@Composable
fun TitledCard(modifier: Modifier, title: String, subtitle: String?, color: Color, icon: ImageVector?) {
    SettingsRow(
        modifier = modifier,
        color = color,
        content = {
            BottomSheetText(title)
        },
        trailing = if (subtitle == null) null else {
            {
                BottomSheetText(subtitle)
            }
        },
        leading = if (icon == null) null else {
            {
                IconPainterContent(icon)()
            }
        }
    )
}
