/*
 * Draws a clickable show more or show less row with a chevron. The caller owns the expanded flag
 * and is handed the toggled value, so the composable keeps no state of its own.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import icons2.ChevronDownIcon

@Composable
fun ExpandableToggle(
    modifier: Modifier,
    expanded: Boolean,
    onClick: (Boolean) -> Unit
) {
    val colors = LocalOtgColors.current
    val typography = LocalTypography.current

    // The click reports the negation of the current flag: for example, expanded=false sends true.
    // Nothing changes on screen until the caller passes the new value back in.
    Row(
        modifier = modifier.clickable { onClick(!expanded) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (expanded) {
                stringResource(R.string.show_less)
            } else {
                stringResource(R.string.show_more)
            },
            style = typography.bodyMd,
            color = colors.primary
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The chevron points down while collapsed and is turned 180 degrees to point up once
        // expanded.
        Icon(
            imageVector = ChevronDownIcon.ChevronDownIcon,
            contentDescription = "",
            modifier = Modifier
                .size(width = 16.dp, height = 9.dp)
                .rotate(if (expanded) 180f else 0f),
            tint = colors.primary
        )
    }
}
