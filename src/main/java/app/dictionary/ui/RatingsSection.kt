/*
 * Lists rating entries as rows, each an icon followed by its name and title, with both texts
 * converted to Persian digits and null texts shown as empty.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.text.toPersianDigits
import app.model.pdp.RoomDetailItem
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.GlideImage
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ratingsSection(
    modifier: Modifier,
    ratings: ImmutableList<RoomDetailItem>
) {
    // The given modifier is not applied; the column is laid out with a plain Modifier.
    Column {
        // Rows are drawn in list order, so an empty list yields an empty column.
        for (rating in ratings) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The 16dp icon is loaded from the entry's icon value.
                GlideImage(
                    model = rating.icon,
                    modifier = Modifier
                        .size(16.dp)
                )

                Text(
                    text = rating.name?.toPersianDigits() ?: "",
                    style = LocalTypography.current.bodyMd
                )

                // The title follows the name with a 4dp gap and is drawn smaller, in the secondary
                // text color.
                Text(
                    text = rating.title?.toPersianDigits() ?: "",
                    color = LocalOtgColors.current.textSecondary,
                    style = LocalTypography.current.bodySm
                )
            }
        }
    }
}
