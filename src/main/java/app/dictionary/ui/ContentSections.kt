/*
 * Builds sections of a details screen, each a heading over a two-column grid with scrolling turned
 * off, so every grid gets an explicit height computed from its item count. PagedContent derives
 * that height for RoomTime lists and passes it to PageItems, which draws one TitleCard per entry.
 * ExpandableItemList keeps an expanded flag that chooses between two rows and all rows, then hands
 * the height to SectionTitleWithTags. SectionTitleWithTags draws facilities with LabeledDetailRow
 * and other values as text.
 */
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
import app.common.text.toPersianDigits
import app.model2.CityFacility
import app.ui2.GlideImage
import ir.cyvimex.app.R
import kotlinx.collections.immutable.ImmutableList
import app.model2.RoomTime
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.res.stringResource
import app.theme.LocalOtgColors
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import app.ui2.conditionalMeasure

/**
 * Adds 20 dp above the items and 16 dp plus a divider below them; the same modifier reaches both
 * PageItems and the divider.
 */
@Composable
fun PagedContent(modifier: Modifier, content: Pair<String, ImmutableList<RoomTime>>) {
    // Holds the entry count, not a height; a count of zero gives height 0, and PageItems then
    // skips the grid.
    val totalHeight: Int = content.second.size
    // Must equal the 62 dp TitleCard height in PageItems: the grid cannot scroll and has no
    // vertical row spacing, so a mismatch clips cards or leaves gaps.
    val rowHeight = 62
    // Two items per grid row, so an odd count needs one extra row.
    val adjustedHeight by remember(totalHeight) {
        // Example: 5 items give 5 / 2 = 2 rows of 62 plus one for the odd item, 186 dp. Keyed on
        // the item count, so a later change in it gives the new height.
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

/**
 * Draws the heading and, only for a non-empty list, a grid whose height comes from the caller
 * instead of from its content.
 */
@Composable
fun PageItems(modifier: Modifier, content: Pair<String, ImmutableList<RoomTime>>, adjustedHeight: Int) {
    val typography = LocalTypography.current
    val modifier2 = modifier.padding(horizontal = 6.dp)
    Column(modifier = modifier2) {
        Text(
            text = content.first,
            color = LocalAppColors.current.textPrimary,
            style = typography.headerSm
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (content.second.isNotEmpty()) {
            // With scrolling off, adjustedHeight alone decides how many rows show;
            // animateContentSize animates changes to that height.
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
                    TitleCard(Modifier.height(62.dp), content.second[it])
                }
            }
        }
    }
}

/**
 * Bordered cell with a GlideImage icon and the title on one row and the time text below.
 */
@Composable
fun TitleCard(
    modifier: Modifier,
    time: RoomTime
) {
    Column(
        modifier = modifier
            .border(BorderStroke(1.dp, LocalAppColors.current.border), LocalOtgShapes.current.normal)
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlideImage(model = time.icon, modifier = Modifier.size(26.dp))
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = time.title, color = LocalAppColors.current.titleColor, style = LocalTypography.current.captionNr)
        }
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = time.time,
            modifier = Modifier.padding(start = 6.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.captionSm
        )
    }
}


/**
 * The height, in dp, is given by the caller; in ExpandableItemList it shrinks to hide rows while
 * the list is collapsed.
 */
@Composable
fun SectionTitleWithTags(
    modifier: Modifier,
    title: Pair<String, List<*>>,
    height: Int
) {
    Column(modifier = modifier.padding(horizontal = 6.dp)) {
        Text(
            title.first,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerMd
        )
        if (title.second.isNotEmpty()) {
            // Two-column grid with a fixed height; scrolling is left to the enclosing screen
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .animateContentSize()
                    .height(height.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false
            ) {
                // Entries are untyped; an entry that is not a CityFacility falls back to toString,
                // which gives "null" for a null entry.
                items(title.second) {
                    // A facility shows its name and its walking and driving paths.
                    if (it is CityFacility) {
                        LabeledDetailRow(Modifier, it.name, it.footPathDescription, it.drivePathDescription)
                    } else {
                        Text(
                            it.toString(), color = LocalOtgColors.current.textSecondary, style = LocalTypography.current.bodySm
                        )
                    }
                }
            }
        }
    }
}

/**
 * The expanded flag starts false and lives in remember; the height is recomputed whenever the flag
 * or the item count changes.
 */
@Composable
fun ExpandableItemList(modifier: Modifier, section: Pair<String, List<*>>) {

    val itemsSize = section.second.size
    val expand = remember { mutableStateOf(false) }
    // Grid height in rows of 76: one row for up to two items, two rows while collapsed
    val height = remember(expand.value, itemsSize) {
        mutableStateOf(
            when {
                // Clauses run in order: up to two items take one row, three or four always take
                // two, and longer lists stay at two rows until expanded. Example: 7 items expanded
                // are odd and give 76 + 3 × 76 = 304 dp; collapsed they give 152.
                itemsSize in 0..2 -> 76
                itemsSize in 3..4 || !expand.value -> 76 * 2
                itemsSize % 2 == 0 -> (itemsSize / 2) * 76
                else -> 76 + (itemsSize / 2) * 76
            }
        )
    }
    Spacer(Modifier.height(20.dp))
    SectionTitleWithTags(modifier, section, height.value)
    Spacer(Modifier.height(6.dp))
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // conditionalMeasure gets a flag that is true only above four items, which is more than
        // two rows hold. A tap flips the expanded flag, which changes the label, the arrow and,
        // through the keyed remember, the grid height.
        IconTextButton(

            modifier = modifier.conditionalMeasure(itemsSize > 4),
            text = if (expand.value) stringResource(R.string.see_less) else stringResource(R.string.see_all_amenities),
            icon = if (expand.value) ArrowIconType.Collapse else ArrowIconType.Expand,
            color = LocalOtgColors.current.textPrimary,
            textStyle = LocalTypography.current.buttonMd,
            onClick = {
                expand.value = !expand.value
            },
        )
    }
    Spacer(Modifier.height(16.dp))
    Divider(modifier)
}

/**
 * The title is in header style over the detail and note, which are indented secondary captions;
 * only those two lines go through toPersianDigits.
 */
@Composable
fun LabeledDetailRow(
    modifier: Modifier,
    title: String,
    detail: String,
    note: String
) {
    Column(modifier = modifier.wrapContentSize()) {
        Text(
            text = title,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerXs,
        )
        Text(
            text = detail.toPersianDigits(),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.captionSm,
            modifier = Modifier.padding(start = 6.dp)
        )
        Text(
            text = note.toPersianDigits(),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.captionSm,
            modifier = Modifier.padding(start = 6.dp)
        )
    }
}
