/*
 * Draws a full-width bordered card with a fixed header line above a clickable row that pairs an
 * icon with a title, both taken from resource IDs the caller passes. The header uses bodyLarge.
 * The row's icon and text take their color and text style from the two providers wrapped around
 * them, so changing those providers restyles both children together.
 */
package app.booking.ui4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

@Composable
fun ActionRow(@StringRes titleRes: Int, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    val textStyle = MaterialTheme.typography.bodyLarge

    // The border color is outlineVariant composited over opaque black, so any alpha in
    // outlineVariant is flattened into a solid color first. Padding comes after the border, so it
    // insets the content inside the stroke rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.compositeOver(Color.Black)),
                MaterialTheme.shapes.small,
            )
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
    ) {
        Spacer(Modifier.height(4.dp))
        Text(stringResource(R.string.action_row_header), style = textStyle)
        Spacer(Modifier.height(8.dp))
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                // Only this Row takes clicks, not the header or spacers above it. SpaceBetween
                // places the icon at the start edge and the title at the end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The null content description leaves the icon unlabeled for accessibility, so
                    // the title text beside it carries the meaning.
                    Icon(painterResource(iconRes), null)
                    Text(stringResource(titleRes))
                }
            }
        }
    }
}
