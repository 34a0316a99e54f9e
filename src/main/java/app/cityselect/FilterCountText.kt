/*
 * Shows an integer as a grouped amount followed by the Toman unit, with its digits localized, in
 * full-width text aligned to the end with side and bottom padding.
 */
package app.cityselect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.FormatUtils.formatGroupedFromInt as formatIntGrouped
import app.di.FormatUtils.localizeDigits as toPersianDigits

@Composable
fun FilterCountText(totalDataCount: Int) {
    // Grouping runs on the bare number first, then the unit is appended, and digit localization
    // then runs over the whole combined string.
    Text(
        text = toPersianDigits(formatIntGrouped(totalDataCount) + " تومان"),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
        textAlign = TextAlign.End,
    )
}
