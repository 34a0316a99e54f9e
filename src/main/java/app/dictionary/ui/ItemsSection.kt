/*
 * Renders a section as a title followed by one block per room area. Each block holds a header row
 * with an optional icon and the area name, a horizontally scrolling row of the area's items, and
 * an optional description. Missing names fall back to empty text, and a section with no room areas
 * shows only its title.
 */
package app.dictionary.ui

import app.common.text.toPersianDigits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.GlideImage

@Composable
fun SectionWithItems(modifier: Modifier, detail: PdpSection) {
    Column(
        modifier = modifier.padding(horizontal = 6.dp)
    ) {
        Text(
            text = detail.name ?: "",
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerSm,
        )
        Spacer(modifier = Modifier.height(14.dp))

        // Null roomAreas draws nothing below the title; each area gets its own padded column and
        // is followed by a gap.
        detail.roomAreas?.forEach { roomArea ->
            Column(
                modifier = Modifier.padding(horizontal = 6.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A room area icon is shown only when the room area itself has an icon
                    if (!roomArea.icon.isNullOrBlank()) {
                        GlideImage(
                            model = roomArea.icon,
                            modifier = Modifier.size(26.dp),
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                    Text(
                        text = roomArea.name ?: "",
                        color = LocalOtgColors.current.textPrimary,
                        style = LocalTypography.current.buttonSm,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The item row is skipped when the area has no item list; an empty list still
                // places a LazyRow with zero items.
                if (roomArea.roomAreaItems != null) {
                    LazyRow {
                        // The null check just above is what keeps this assertion from throwing.
                        val roomAreaItems = roomArea.roomAreaItems!!
                        items(roomAreaItems.size) {
                            // A fresh ArrayList copy of the area's items is made for each index,
                            // and the returned content is called with the item scope and that
                            // index.
                            ItemListContent3(ArrayList(roomAreaItems))(this, it)
                        }
                    }
                }
                // With a null description, neither the spacer nor the text is drawn; otherwise its
                // digits pass through toPersianDigits first.
                roomArea.description?.let { description ->
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = description.toPersianDigits(),
                        color = LocalOtgColors.current.textTertiary,
                        style = LocalTypography.current.bodySm,
                    )
                }
            }
            // This spacer sits outside the padded area column, so it also follows the last area.
            Spacer(modifier = Modifier.height(26.dp))
        }
    }
}
