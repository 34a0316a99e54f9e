/*
 * Draws one room in a list as a clickable row with a thumbnail on the left and a text column on
 * the right. A status badge is drawn over the thumbnail. The text column shows the name, the
 * capacity and the price. The whole row calls onRoomItemClick through clickableItem. StatusText
 * picks a matching content and container colour for each RoomStatus from LocalAppColors and draws
 * the message as a single-line rounded badge.
 */
package app.rooms

import app.model.HostRoom.RoomStatus
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.GlideImage
import app.ui2.StyledText
import app.ui2.clickableItem
import app.util2.formatLongPersian
import app.util2.toPersianDigits
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Stateless: every value comes from the caller. Only roomName is required to be non-null; detail,
 * imageUrl and statusMessage may be null.
 */
@Composable
fun RoomItem(
    roomName: String,
    detail : String?,
    price: Long,
    imageUrl : String?,
    statusMessage: String?,
    status: RoomStatus,
    onRoomItemClick: () -> Unit
) {

    // An empty room name is shown as a draft label
    val name = roomName.takeIf { it.isNotEmpty() } ?: "\u067e\u06cc\u0634 \u0646\u0648\u06cc\u0633"
    // The 3f and 7f weights split the width left after the 8 dp spacer. For example, a 368 dp row
    // leaves 360 dp, so the image box gets 108 dp and the text column gets 252 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableItem(onRoomItemClick)
    ) {
        Box(
            modifier = Modifier
                .weight(3f)
            ,
            contentAlignment = Alignment.TopStart
        ) {
            // Only a null URL falls back to the bundled blank image, and an empty string still
            // goes to GlideImage. Both branches use the same 120 dp size and 8 dp corner clip, so
            // the layout does not shift between them.
            imageUrl?.let {
                GlideImage(
                    imageUrl = it,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(120.dp)
                )
            } ?: run {
                Image(
                    painter = painterResource(R.drawable.img_product_blank_light),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(120.dp)
                )
            }
            // A Box stacks its children in order, so the badge is drawn after the image and sits
            // on top of its top-start corner.
            StatusText(status, statusMessage)
        }
        Spacer(
            modifier = Modifier
                .width(8.dp)
        )
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .weight(7f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyXl
            )

            // detail is passed through toPersianDigits before it is inserted into the capacity
            // string. price is inserted into the price string the same way, through
            // formatLongPersian.
            Text(
                text = stringResource(R.string.capacity , detail.toPersianDigits()),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.captionSm
            )
            Text(
                text = stringResource(R.string.price_date , price.formatLongPersian()),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.captionSm
            )
        }
    }
}

/**
 * Both when blocks are expressions over RoomStatus with no else branch, so adding a status will
 * not compile until it is mapped in each block. VACANT and PENDING share the success colours.
 * BOOKED, RESERVED and CHECKED_IN_TODAY share the warning colours.
 */
@Composable
fun StatusText(status: RoomStatus, text: String?) {

    val textStyle = LocalAppTypography.current.buttonXs
    val textColor = when (status) {
        RoomStatus.VACANT -> LocalAppColors.current.successContent
        RoomStatus.BOOKED -> LocalAppColors.current.warningContent
        RoomStatus.PENDING -> LocalAppColors.current.successContent
        RoomStatus.RESERVED -> LocalAppColors.current.warningContent
        RoomStatus.OPTIMISTIC -> LocalAppColors.current.infoContent
        RoomStatus.NOT_ACTIVE -> LocalAppColors.current.errorContent
        RoomStatus.CHECKED_IN_TODAY -> LocalAppColors.current.warningContent
    }
    val backgroundColor = when (status) {
        RoomStatus.VACANT -> LocalAppColors.current.successContainer
        RoomStatus.BOOKED -> LocalAppColors.current.warningContainer
        RoomStatus.PENDING -> LocalAppColors.current.successContainer
        RoomStatus.RESERVED -> LocalAppColors.current.warningContainer
        RoomStatus.OPTIMISTIC -> LocalAppColors.current.infoContainer
        RoomStatus.NOT_ACTIVE -> LocalAppColors.current.errorContainer
        RoomStatus.CHECKED_IN_TODAY -> LocalAppColors.current.warningContainer
    }

    // Modifier order matters here. The first 4 dp padding acts as an outer margin, then the clip
    // rounds the corners, then the background fills only the clipped area. The last horizontal
    // padding keeps the text 4 dp inside the coloured area.
    StyledText(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .padding(horizontal = 4.dp),
        text = text,
        style = textStyle,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        color = textColor
    )
}
