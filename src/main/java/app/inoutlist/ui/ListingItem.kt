/*
 * Draws one row of the in/out list: an image at the start edge, a one-line room name beside it,
 * and a guest line and a date line stacked up from the row's bottom. Every field accepts a null
 * listing and falls back to empty text. formatDate turns the date into a slash-separated string
 * for the arrival or departure label.
 */
package app.inoutlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.util.date.JalaliDate
import androidx.compose.ui.res.stringResource
import app.util.date.TimestampDate as Timestamp
import androidx.compose.ui.res.painterResource
import app.ui2.GlideImage
import java.util.Date
import app.model.HostingRoomInOutEntity as HostingRoomInOut

@Composable
fun ListingItem(
    listing: HostingRoomInOut?,
    date: Date?,
    onClick: (() -> Unit)?,
    modifier: Modifier
) {
    // Without onClick no clickable modifier is added, so the row has no click handling or ripple.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // Order matters here: clipping before background rounds the fill, and padding after clickable
    // keeps the padded area inside the click target.
    val baseModifier = modifier.fillMaxWidth()
        .clip(MaterialTheme.shapes.small)
        .background(MaterialTheme.colorScheme.surface)
        .then(clickModifier).padding(4.dp)

    ConstraintLayout(modifier = baseModifier) {
        val (image, title, subtitle, trailing) = createRefs()
        GlideImage(
            model = listing?.imageUrl,
            modifier = Modifier
                .width(88.dp)
                .clip(MaterialTheme.shapes.extraSmall)
                .constrainAs(image) {
                    width = Dimension.fillToConstraints
                    // The image is linked to both the top and the bottom, so it is centred
                    // vertically in the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            placeholder = painterResource(ir.cyvimex.app.R.drawable.shape_skeleton)
        )
        Text(
            text = listing?.roomName ?: "",
            modifier = Modifier.constrainAs(title) {
                width = Dimension.fillToConstraints
                // The title starts 8dp after the image and stretches to the parent's end. The two
                // lower lines reuse its start and end, so all three share its width.
                start.linkTo(image.end, margin = 8.dp)
                top.linkTo(parent.top, margin = 8.dp)
                end.linkTo(parent.end)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = stringResource(
                ir.cyvimex.app.R.string.guest_name,
                listing?.guestName ?: "",
            ),
            modifier = Modifier.constrainAs(subtitle) {
                width = Dimension.fillToConstraints
                // The guest line is anchored above the date line rather than below the title, so
                // both lines stack up from the row's bottom.
                bottom.linkTo(trailing.top, margin = 4.dp)
                start.linkTo(title.start)
                end.linkTo(title.end)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = when (listing?.type) {
                is HostingRoomInOut.InOutType.EnterType -> {
                    stringResource(
                        ir.cyvimex.app.R.string.arrival_on,
                        formatDate(date),
                    )
                }

                is HostingRoomInOut.InOutType.ExitType -> {
                    stringResource(
                        ir.cyvimex.app.R.string.departure_on,
                        formatDate(date),
                    )
                }

                null -> ""
            },
            modifier = Modifier.constrainAs(trailing) {
                width = Dimension.fillToConstraints
                bottom.linkTo(parent.bottom, margin = 4.dp)
                start.linkTo(title.start)
                end.linkTo(title.end)
            },
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// Formats the date as year/month/day, or an empty string when there is no date.
@Composable
fun formatDate(date: Date?): String {
    // parts is set from a Timestamp built from the same millisecond value before the text fields
    // are read, and a null date skips this so the elvis below returns an empty string.
    val jalaliDate = date?.let { JalaliDate(it).apply { parts = Timestamp(it.time) } }
    return jalaliDate?.let {
        "${it.yearText}/${it.monthText}/${it.dayText}"
    } ?: ""
}
