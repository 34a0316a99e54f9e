/*
 * Shows a one-line support entry, an icon followed by the support title string, both tinted with
 * color, and calls onSupportClick when tapped.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import icons2.Home
import icons2.Support
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@Composable
fun SupportBanner(
    color: Color = LocalAppColors.current.textSecondary,
    onSupportClick: () -> Unit,
) {
    // The end padding comes before clickable, so the 10 dp gap lies outside the tappable area.
    Row(
        modifier = Modifier
            .padding(end = 10.dp)
            .clickable(onClick = remember(onSupportClick) { DispatchingAction(0, onSupportClick) }),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Icon(
            imageVector = Home.Support,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = color,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.support_title),
            color = color,
            maxLines = 1,
            style = LocalAppTypography.current.bodyNr,
        )
    }
}
