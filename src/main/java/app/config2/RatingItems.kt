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
import app.di.FormatUtils
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.LoadingDots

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
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 with fill takes all leftover width, so the rating control and value stay at
            // the right edge at fixed sizes.
            Text(
                text = label,
                modifier = Modifier.weight(1f, true),
                color = LocalOtgColors.current.textColor,
            )
            // Keyed on onRatingChanged, so LoadingDots gets the same lambda across recompositions
            // until the callback itself changes.
            val onValueChange: (Int) -> Unit = remember(onRatingChanged) {
                { onRatingChanged(it) }
            }
            // The integer rating is passed as a float progress, for example 3 becomes 3.0f.
            LoadingDots(
                modifier = Modifier.padding(6.dp),
                progress = rating.toFloat(),
                size = 18.dp,
                strokeWidth = 4.dp,
                onRatingChanged = onValueChange,
            )
            Spacer(Modifier.width(8.dp))
            // The fixed 16 dp width stops the rating control from shifting sideways when the value
            // text changes.
            Text(
                text = FormatUtils.format(rating.toString()),
                modifier = Modifier.width(16.dp),
                color = LocalOtgColors.current.accentColor,
                style = LocalTypography.current.captionStyle,
            )
        }
    }
}
