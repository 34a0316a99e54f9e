/*
 * Lays out a review card body as a centered name, a fixed caption and the review text, stacked
 * from the top with spacers between them.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
internal fun ReviewCardBody(
    name: String,
    text: String,
) {
    // requiredSize forces 270 by 246 dp whatever the parent allows. The corners are clipped before
    // the 16 dp padding, so the text area is 238 by 214 dp, and fillMaxWidth fills those 238 dp.
    Column(
        modifier =
            Modifier
                .requiredSize(width = 270.dp, height = 246.dp)
                .clip(RoundedCornerShape(8.dp))
                .padding(16.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name and the review text cut off with an ellipsis when they overflow; the caption
        // line has no overflow setting.
        Text(
            text = name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.headerSm,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The caption is a constant string, the same on every card.
        Text(
            text = "کاربر نمونه",
            color = LocalOtgColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.captionXs,
        )
        // The 16 dp gap sets the body text apart from the name and caption, which sit only 4 dp
        // apart.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = text,
            color = LocalOtgColors.current.textSecondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.bodySm,
        )
    }
}
