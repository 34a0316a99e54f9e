/*
 * Shows a star icon followed by the mean of the given ratings. The mean is formatted to one
 * decimal place with the US locale and then passed through FormatUtils.localizeDigits; an empty
 * list draws nothing.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.LocalTypography
import kotlinx.collections.immutable.ImmutableList

/** The room's star rating beside its host's card (showRoomRatingCard): a star and the ratings' mean. */
@Composable
fun showStarRating(modifier: Modifier?, ratings: ImmutableList<Float>) {
    // Without this guard, average() of an empty list would give NaN.
    if (ratings.isEmpty()) return
    Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp), tint = LocalAppColors.current.accent)
        // Example: ratings 4, 5 and 4.5 average to 4.5 and format as "4.5". The US locale fixes
        // the dot separator before the digits are localized.
        Text(
            text = FormatUtils.localizeDigits("%.1f".format(java.util.Locale.US, ratings.average())),
            style = LocalTypography.current.bodySm
        )
    }
}
