/*
 * Two small composables for form and notice text. FieldMessage shows either an error slot or a
 * helper slot under a text field, styling whichever it shows with the caption style and a matching
 * content colour. InfoBanner draws a rounded, tinted box with an icon, an optional bold title and
 * the body text, all keyed to one accent colour.
 */
package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The line under a text field: [error] in the error colour while [isError], else [helper].
 */
@Composable
fun FieldMessage(
    isError: Boolean,
    modifier: Modifier,
    error: @Composable () -> Unit,
    helper: @Composable () -> Unit,
) {
    Box(modifier) {
        // The caption style and the content colour reach the slot through composition locals, so
        // any Text inside error or helper picks them up without its own styling.
        ProvideTextStyle(MaterialTheme.typography.caption) {
            if (isError) {
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.error) { error() }
            } else {
                // The helper uses onSurface at medium alpha, so it reads dimmer than the body
                // text.
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                ) { helper() }
            }
        }
    }
}

/**
 * A tinted notice: [icon] and [title] (when given) in [color], then [text].
 */
@Composable
fun InfoBanner(
    modifier: Modifier,
    text: String,
    title: String?,
    color: Color,
    icon: ImageVector,
) {
    // The background uses the accent at 10% opacity, while the icon and title keep it at full
    // strength, so one colour tints the whole banner.
    Row(
        modifier = modifier
            .background(color.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(8.dp))
        Column {
            // A null title leaves only the body text beside the icon.
            if (title != null) {
                Text(text = title, color = color, fontWeight = FontWeight.Bold)
            }
            Text(text = text, style = MaterialTheme.typography.body2)
        }
    }
}
