/*
 * Draws a small shadowed, rounded card with a day's best-price line and location line in caption
 * style, showing each line only when its data is present.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.formatIntPersian
import app.model.DayData
import app.theme.LocalAppColors

@Composable
fun drawDayCell(dayData: DayData) {
    // The shadow comes before the background so both use the same small shape with the shadow
    // behind the filled surface, and padding comes last so it insets the text inside the card.
    val columnModifier = androidx.compose.ui.Modifier
        .shadow(
            elevation = 4.dp,
            shape = MaterialTheme.shapes.small
        )
        .background(
            color = LocalAppColors.current.surface,
            shape = MaterialTheme.shapes.small
        )
        .padding(4.dp)
    Column(
        modifier = columnModifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Every Text below takes the caption style unless it passes its own style.
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.caption) {
            if(dayData.hasBestPrice()) {
                Text(text = stringResource(R.string.bestPriceDay, formatIntPersian(dayData.bestPrice)),
                    color = colorResource(R.color.LightGreen)
                )
            }
            // The 2dp gap is added only when both lines are shown, so a single line gets no extra
            // spacing.
            if(dayData.hasBestPrice() && dayData.details != null) {
                Spacer(modifier = androidx.compose.ui.Modifier.height(2.dp))
            }
            dayData.details?.let {
                // details is a triple whose three numbers fill the location string's three
                // arguments, each formatted with formatIntPersian.
                Text(text = stringResource(R.string.location, formatIntPersian(it.first), formatIntPersian(it.second), formatIntPersian(it.third)),
                    color = colorResource(R.color.LightRed)
                )
            }
        }
    }
}
