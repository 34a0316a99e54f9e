/*
 * Renders one room detail item, chosen by index, as a bordered card for a lazy list. The title
 * sits above the description with an 8.dp gap, and both are shown with Persian digits.
 */
package app.dictionary.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomDetailItem
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.common.text.toPersianDigits

class ItemListContent3(private val items: ArrayList<RoomDetailItem>) {


    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until items.size, or the lookup throws, so the caller's item
        // count has to match this list.
        val item = items[index]
        Column(
            modifier = Modifier
                .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.normal)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title becomes empty text rather than removing the line, so the card keeps its
            // shape.
            Text(
                text = item.title?.toPersianDigits() ?: "",
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.bodyLg,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = item.description?.toPersianDigits() ?: "",
                color = LocalOtgColors.current.textSecondary,
                style = LocalTypography.current.captionMd,
            )
        }
        // This spacer is emitted outside the column, in whatever layout hosts the item, and adds
        // 8.dp of width after the card.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
