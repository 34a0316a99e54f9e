/*
 * Compose building blocks for a room detail page: a fact group with an icon, a guest comment card,
 * text that expands on tap, a host summary, a nearby place line and an outlined more button. They
 * share a private 8 dp vertical padding and use RemoteImage for remote pictures. Each takes its
 * data and callbacks from the caller, except the expandable text, which keeps its own expanded
 * flag.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.RemoteImage
import entity.Comment
import entity.RoomDetails
import ir.cyvimex.app.R

// Written (they stand nowhere): the older room detail's Compose sections.

/** A group of the room's facts: its icon, its [title] and its items ([content]). */
@Composable
fun AboutItemSection(
    modifier: Modifier,
    iconUrl: String?,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(modifier.padding8(), verticalAlignment = Alignment.CenterVertically) {
        // A null icon URL skips the image but keeps the 8 dp spacer, so the texts stay indented
        // the same.
        if (iconUrl != null) RemoteImage(iconUrl, Modifier.size(32.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            title()
            content()
        }
    }
}

/** A guest's comment as a card: the author, the rate, the date, the text and the host's reply. */
@Composable
fun CommentCard(comment: Comment, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding8()) {
            // listOfNotNull drops whichever of author and date is null, and the rest are joined
            // with dots, so with no author the line starts with the rate.
            Text(
                listOfNotNull(comment.authorName, format.formatDecimal(comment.rate.toDouble()) + " ★", comment.date).joinToString(" · "),
                style = MaterialTheme.typography.subtitle2,
            )
            Text(comment.text, maxLines = 4, overflow = TextOverflow.Ellipsis)
            // An empty or blank reply adds no line at all.
            if (!comment.reply.isNullOrBlank()) Text(comment.reply, maxLines = 2, style = MaterialTheme.typography.caption)
        }
    }
}

/** [text] cut at five lines; a tap shows it whole, another cuts it again. */
@Composable
fun ExpandableText(modifier: Modifier, text: String) {
    // remember keeps the flag only while this text stays in composition; it starts collapsed again
    // after that.
    var expanded by remember { mutableStateOf(false) }
    Text(
        text,
        modifier.clickable { expanded = !expanded },
        maxLines = if (expanded) Int.MAX_VALUE else 5,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The host: the picture, name, join date and badge, and how fast the host answers ([responseTime]
 * minutes against the expected [minResponseTime]..[maxResponseTime]); the button opens more.
 */
@Composable
fun HostInfoSection(
    name: String,
    avatarUrl: String?,
    joinDate: String?,
    isVerified: Boolean,
    responseTime: Int?,
    minResponseTime: Int?,
    maxResponseTime: Int?,
    onMoreClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        Text(stringResource(R.string.room_detail_host_info), style = MaterialTheme.typography.h6)
        Row(Modifier.padding8(), verticalAlignment = Alignment.CenterVertically) {
            if (avatarUrl != null) RemoteImage(avatarUrl, Modifier.size(48.dp))
            Spacer(Modifier.width(8.dp))
            Column {
                // The verified label is joined to the name with a dot rather than shown on its own
                // line.
                Text(if (isVerified) name + " · " + stringResource(R.string.room_detail_host_verified) else name)
                if (joinDate != null) Text(stringResource(R.string.room_detail_host_joined, joinDate))
                Text(
                    when {
                        // If the time or either bound is missing, the no-response text is shown
                        // and no comparison is made.
                        responseTime == null || minResponseTime == null || maxResponseTime == null ->
                            stringResource(R.string.room_detail_no_response_time)
                        // Below the minimum reads as immediate and above the maximum as the
                        // over-sixty text; otherwise the time is rounded down to a multiple of
                        // five, so 23 minutes shows as 20.
                        responseTime < minResponseTime -> stringResource(R.string.room_detail_response_immediately)
                        responseTime > maxResponseTime -> stringResource(R.string.room_detail_response_in_more_than_sixty)
                        else -> stringResource(R.string.room_detail_response_minutes, app.format.formatInt(responseTime - responseTime % 5))
                    }
                )
            }
        }
        // The button only forwards onMoreClick; what it opens is left to the caller.
        MoreButton(onMoreClick, Modifier) { Text(stringResource(R.string.room_detail_more_about_host)) }
    }
}

/** A nearby place: its title. */
@Composable
fun LocalAccessItem(localAccess: RoomDetails.LocalAccess) {
    Text(localAccess.title, style = MaterialTheme.typography.body2)
}

/** A section's "more" button. */
@Composable
fun MoreButton(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    OutlinedButton(onClick, modifier, content = content)
}

/**
 * then keeps the caller's modifier chain and appends only the vertical padding.
 */
private fun Modifier.padding8(): Modifier = then(Modifier.padding(vertical = 8.dp))
