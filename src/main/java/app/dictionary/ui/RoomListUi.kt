/*
 * Renders a host's rooms as a horizontally scrolling list under a title and subtitle header.
 * roomList stacks the header row above a LazyRow and emits one roomCard per entry of hostRooms,
 * passing onRoomClick down unchanged. Each card takes its width from the screen width and shows
 * the first gallery image, the room title, a one-line subtitle, a discount badge and a price. A
 * tap reaches onRoomClick through a ClickAction wrapper that casts its argument to Long.
 */
package app.dictionary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cityselect.ClickAction
import app.di.FormatUtils.formatLocalized as formatCount
import app.di.formatPrice
import app.di.FormatUtils.localizeDigits
import app.model.RoomEntity2
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.getColors
import app.theme.getDimens
import app.theme.getShapes
import app.ui2.GlideImage as NetworkImage
import app.ui2.conditionalMeasure
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller's modifier is applied to both the header Row and the LazyRow, not to the outer
 * Column, so any padding it carries appears on each of them separately.
 */
@Composable
fun roomList(
    modifier: Modifier,
    title: String,
    subtitle: String,
    hostRooms: ImmutableList<RoomEntity2>,
    onRoomClick: (Long) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = title,
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.headerSm
            )
            Text(
                text = subtitle,
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.bodySm
            )
        }
        // The content lambda is remembered with hostRooms and onRoomClick as keys, so the same
        // lambda is reused across recompositions until the list or the callback changes. Items are
        // addressed by index with no stable keys.
        LazyRow(
            modifier = modifier.padding(vertical = 6.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = remember<LazyListScope.() -> Unit>(hostRooms, onRoomClick) {
                // One room card a room of the host.
                { items(hostRooms.size) { index -> roomCard(Modifier, hostRooms[index], onRoomClick) } }
            }
        )
    }
}

@Composable
fun roomCard(modifier: Modifier, roomEntity: RoomEntity2, onRoomClick: (Long) -> Unit) {
    // Cards are sized from the screen width in dp. For a 390 dp screen each card is 390 / 1.3 =
    // 300 dp wide, which leaves room for part of the next card to show.
    val width = LocalConfiguration.current.screenWidthDp
    val title = stringResource(2131887763, formatCount(roomEntity.bedrooms))
    val guestCount = roomEntity.extraPersonCapacity
    // A positive extraPersonCapacity picks the string that embeds the formatted count. Zero or a
    // negative value picks the other string, which takes no argument.
    val guestLabel = if (guestCount > 0) stringResource(2131887700, formatCount(guestCount)) else stringResource(2131887701)
    val extraRooms = roomEntity.cityTitle
    // A null or blank cityTitle becomes null through takeIf and is dropped by listOfNotNull. With
    // no city, the subtitle is just the bedroom and guest strings joined by an Arabic comma and a
    // space. The join is redone only when one of the three keys changes.
    val subtitle = remember(extraRooms, guestLabel, title) {
        listOfNotNull(
            extraRooms.takeIf { !it.isNullOrBlank() },
            title,
            guestLabel
        ).joinToString("، ")
    }
    // The wrapper is remembered per callback and room. Its argument is cast to Long before
    // onRoomClick runs, so the cast throws if the value passed in is not a Long.
    TextButton(onClick = remember(onRoomClick, roomEntity) { ClickAction({ id: Any -> onRoomClick(id as Long) }, roomEntity, 1) }) {
        Row(
            modifier = Modifier
                .clip(getShapes().medium)
                .height(100.dp)
                .width((width / 1.3f).dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only the first gallery image is shown. An empty gallery passes null to NetworkImage.
            NetworkImage(roomEntity.galleryImages.firstOrNull(), Modifier.size(110.dp).clip(getShapes().medium))
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = roomEntity.title,
                    color = getColors().textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getDimens().headerSm
                )
                Text(
                    text = subtitle,
                    color = getColors().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getDimens().bodyXs
                )
                // The discount is read once and drives both the badge and the choice of price
                // below, so the two always agree.
                val discount = roomEntity.discount
                // Badge is only measured when a discount applies
                Text(
                    text = stringResource(2131887712, formatCount(discount)),
                    modifier = Modifier
                        .conditionalMeasure(discount != 0)
                        .background(getColors().accent, getShapes().small)
                        .clip(getShapes().small)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = getColors().onPrimary,
                    textAlign = TextAlign.Center,
                    style = getDimens().captionSm
                )
                Row {
                    Text(
                        text = stringResource(2131887747),
                        color = getColors().textTertiary,
                        style = getDimens().bodyXs
                    )
                    Spacer(Modifier.height(3.dp))
                    // Without a discount the regular price is shown, otherwise the discounted one
                    Text(
                        text = stringResource(
                            2131887746,
                            if (discount == 0)
                                localizeDigits(formatPrice(roomEntity.price.value))
                            else
                                localizeDigits(formatPrice(roomEntity.discountedPrice.value))
                        ),
                        color = getColors().textPrimary,
                        style = getDimens().bodyMd
                    )
                }
            }
        }
    }
}
