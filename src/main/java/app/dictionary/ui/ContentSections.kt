package app.dictionary.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.BookingList
import app.image.RemoteImage
import app.model2.RoomTime
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography

@Composable
fun PagedContent(modifier: Modifier, content: Pair<String, BookingList>) {
    // Holds the item count, not a height in dp.
    val totalHeight: Int = content.second.size
    // Must match the 62.dp given to each TitleCard, or rows clip or leave gaps.
    val rowHeight = 62
    // Two items per grid row, so an odd count needs one extra row.
    val adjustedHeight by remember {
        // Example: 5 items give 5 / 2 = 2 rows of 62 plus one for the odd item, 186 dp. With no
        // remember key this is computed once, so a later change in item count keeps the first
        // height.
        mutableStateOf(
            if (totalHeight % 2 == 0) {
                totalHeight / 2 * rowHeight
            } else {
                (totalHeight / 2 * rowHeight) + rowHeight
            },
            neverEqualPolicy()
        )
    }

    Spacer(modifier = Modifier.height(20.dp))
    PageItems(modifier, content, adjustedHeight)

    Spacer(modifier = Modifier.height(16.dp))
    Divider(modifier = modifier)
}

@Composable
fun PageItems(modifier: Modifier, content: Pair<String, BookingList>, adjustedHeight: Int) {
    val typography = LocalTypography.current
    val modifier2 = modifier.padding(horizontal = 6.dp)
    Column(modifier = modifier2) {
        Text(
            text = content.first,
            color = LocalAppColors.current.text,
            style = typography.headerSm
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty list shows only the header, with no zero-height grid.
        if (content.second.isNotEmpty()) {
            // The fixed height holds every row and scrolling is off, so the grid never scrolls
            // inside an outer scrolling parent.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .animateContentSize()
                    .height(adjustedHeight.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false
            ) {
                items(content.second.size) {
                    // Row height here is the rowHeight the grid height was derived from.
                    TitleCard(Modifier.height(62.dp), content.second[it])
                }
            }
        }
    }
}

@Composable
fun TitleCard(
    modifier: Modifier,
    time: RoomTime
) {
    // Border is drawn before padding, so padding sits inside the outline.
    Column(
        modifier = modifier
            .border(BorderStroke(1.dp, LocalAppColors.current.border), LocalAppShapes.current.card)
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(time.icon, Modifier.size(26.dp))
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = time.title, color = LocalAppColors.current.title, style = LocalTypography.current.captionNr)
        }
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = time.time,
            modifier = Modifier.padding(start = 6.dp),
            color = LocalAppColors.current.text,
            style = LocalTypography.current.captionSm
        )
    }
}
