/*
 * Renders one rating line: a label, a drawLoadingDots control, and the rating number. Nothing here
 * holds state. A tap reports the new value through onRatingChanged, and the row changes only when
 * the caller passes that value back as rating. Colours and text style come from the enclosing
 * theme's composition locals.
 */
package app.config2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.text.toPersianDigits
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.drawLoadingDots

object RatingItems {
    // A labelled rating row: label, rating control and the formatted value.
    @JvmStatic
    @Composable
    fun ratingItem(
        modifier: Modifier,
        label: String,
        rating: Int,
        onRatingChanged: (Int) -> Unit,
    ) {
        // fillMaxWidth is chained after the caller's modifier, so the row spans its parent
        // whatever the caller passes.
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, true) gives the label all the width left after the fixed-size parts,
            // pushing the control and number to the row's end.
            Text(
                text = label,
                modifier = Modifier.weight(1f, true),
                color = LocalOtgColors.current.textPrimary,
            )
            // Remembered per onRatingChanged, so the control keeps one callback instance across
            // recompositions until the caller supplies a new callback.
            val onValueChange: (Int) -> Unit = remember(onRatingChanged) {
                { onRatingChanged(it) }
            }
            // The integer rating is passed as the filled count, for example 3 becomes 3.0f: five
            // 18 dp stars, 4 dp apart, a tap on the n-th one giving n.
            drawLoadingDots(
                modifier = Modifier.padding(6.dp),
                filledCount = rating.toFloat(),
                dotGap = 18f,
                dotSizeX = 2f,
                onClick = onValueChange,
            )
            // This 8 dp spacer separates the control from the number.
            Spacer(Modifier.width(8.dp))
            // The value is shown in Persian digits, so a rating of 4 appears as the Persian form
            // of 4. The fixed 16 dp width keeps the row steady as the number changes.
            Text(
                text = rating.toString().toPersianDigits(),
                modifier = Modifier.width(16.dp),
                color = LocalOtgColors.current.accentColor,
                style = LocalTypography.current.captionNr,
            )
        }
    }
}
