/*
 * Draws a rounded, bordered, clickable button holding an eye icon and a text label, both in the
 * theme's content color. It sits over the theme background at 85% opacity, so what lies behind
 * shows through slightly.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import icons2.EyeVisibleIcon

@Composable
fun VirtualTourButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The background and the border share this one shape, so both round the same 8 dp corners.
    val shape = RoundedCornerShape(8.dp)

    // Order matters. Background and border come before padding so they cover the whole button, and
    // clickable also comes before padding, so it acts on the whole button.
    Row(
        modifier = modifier
            .background(LocalOtgColors.current.backgroundColor.copy(alpha = 0.85f), shape)
            .border(1.dp, LocalOtgColors.current.borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's content description is fixed, whatever text the caller passes for the label.
        Icon(
            imageVector = EyeVisibleIcon.EyeVisibleIcon,
            contentDescription = "Virtual Tour",
            modifier = Modifier.size(24.dp),
            tint = LocalOtgColors.current.contentColor,
        )
        // The text uses the same color as the icon tint, and spacedBy puts 4 dp between the icon
        // and the text.
        Text(
            text = text,
            color = LocalOtgColors.current.contentColor,
            style = LocalTypography.current.buttonMd,
        )
    }
}
