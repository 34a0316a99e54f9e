/*
 * Draws a full-width, fixed-height tappable card with a cropped remote image at the start and a
 * caption beside it, styled from the theme's colors and typography.
 */
package app.config2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.GlideImage
import androidx.compose.foundation.clickable
import ir.cyvimex.app.R

@Composable
fun ImageButton(label: String, imageUrl: String, onClick: () -> Unit) {
    // Modifier order matters: clickable comes before border and padding, so the whole 74dp row
    // reacts to taps, padding included, and the 6dp padding sits inside the 10dp-rounded border.
    Row(
        modifier = Modifier
            .height(74.dp)
            .fillMaxWidth(1f)
            .clickable(onClick = onClick)
            .border(1.dp, LocalOtgColors.current.border, RoundedCornerShape(10.dp))
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With 6dp padding top and bottom, the image gets 74 - 12 = 62dp of height by 86dp of
        // width, cropped to fill and clipped to 8dp corners; the label doubles as its content
        // description.
        GlideImage(
            imageUrl,
            modifier = Modifier
                .fillMaxHeight(1f)
                .width(86.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
            contentDescription = label,
            placeholder = painterResource(R.drawable.image_loading_placeholder),
        )
        Text(label, color = LocalOtgColors.current.textPrimary, style = LocalTypography.current.captionXs)
    }
}
