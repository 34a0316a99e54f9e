/*
 * Renders one comment as a bordered card. CommentThread stacks a header from CommentEntry, the
 * comment body, a sideways row of the comment's media, and then either a reply button or the
 * comment's existing replies. CommentEntry builds the header from AuthorLine (avatar, name, send
 * date), set beside the room name and a dot row driven by the comment's point value. ReplyItem
 * draws each reply under a divider, with a formatted date below it. Colors and text styles are
 * read from LocalAppColors and LocalTypography, and a null callback makes the matching tap do
 * nothing.
 */
package app.reply

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.ContentButton
import app.ui2.GlideImage
import app.ui2.drawLoadingDots
import app.util.date.JalaliDate
import app.util.date.DateHelper
import app.util.date.TimestampDate
import icons2.UserIcon
import review.comment.Comment
import review.comment.RoomMedia

@Composable
fun CommentThread(
    modifier: Modifier = Modifier,
    comment: Comment,
    canReply: Boolean,
    onMediaClick: ((RoomMedia) -> Unit)? = null,
    onReplyClick: (() -> Unit)? = null,
) {
    // Border is applied before padding, so the 10.dp padding sits inside the rounded 12.dp outline
    // rather than around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = LocalAppColors.current.border,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        CommentEntry(
            comment = comment,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = comment.body,
            style = LocalTypography.current.captionNr,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Justify,
        )
        // The row gets 10.dp above and below, so even an empty commentMedia list leaves that
        // vertical gap between the body and what follows.
        ReplyList(
            modifier = Modifier.padding(vertical = 10.dp),
            list = comment.commentMedia,
            onMediaClick = onMediaClick,
        )
        // A reply button is shown when replying is allowed; otherwise the existing replies are listed.
        if (canReply) {
            Spacer(modifier = Modifier.height(8.dp))
            // With a null onReplyClick the button is still drawn and clickable, but the safe call
            // turns the tap into a no-op.
            ContentButton(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalAppColors.current.buttonContainer,
                    contentColor = LocalAppColors.current.onPrimary,
                ),
                modifier = Modifier.height(34.dp),
                onClick = {
                    onReplyClick?.invoke()
                },
                content = {
                    Text(text = stringResource(R.string.reply))
                },
            )
        } else {
            // A null replies list draws nothing and an empty one draws an empty Column; replies
            // appear in list order, each starting with its own divider.
            comment.replies?.let { replies ->
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    replies.forEach {
                        ReplyItem(reply = it)
                    }
                }
            }
        }
    }
}


/**
 * Lists a comment's media as a row of images spaced 8.dp apart (a comment's card sits in the
 * comments list, so its images scroll sideways). An empty list draws no items.
 */
@Composable
fun ReplyList(
    modifier: Modifier,
    list: List<RoomMedia>,
    onMediaClick: ((RoomMedia) -> Unit)?,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each image gets its own click handler that hands back that exact media item, so the
        // caller learns which image was tapped.
        items(list) { media ->
            GlideImage(
                model = media,
                modifier = Modifier.clickable { onMediaClick?.invoke(media) },
            )
        }
    }
}

@Composable
fun ReplyItem(
    modifier: Modifier = Modifier,
    reply: Comment.Reply,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Because every reply starts with a divider, the first one also separates the replies from
        // the media row above.
        Divider(modifier = Modifier.padding(vertical = 4.dp))
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This label comes from a fixed string resource, so it reads the same for every reply;
            // only the body text after the 3.dp gap varies.
            Text(
                text = stringResource(R.string.reply_sender),
                style = LocalTypography.current.captionMd,
                color = LocalAppColors.current.textSecondary,
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = reply.body,
                style = LocalTypography.current.bodyNr,
                color = LocalAppColors.current.textPrimary,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // A reply with no date gives an empty string, yet the Text still takes a caption-height
        // line under the reply.
        Text(
            text = reply.date?.let { DateHelper.formatDate(it) }.orEmpty(),
            style = LocalTypography.current.captionNr,
            color = LocalAppColors.current.textPrimary,
        )
    }
}

@Composable
fun AuthorLine(
    modifier: Modifier = Modifier,
    profileImage: String?,
    senderDisplayName: String,
    nameColor: Color = LocalAppColors.current.textPrimary,
    dateColor: Color = LocalAppColors.current.textSecondary,
    dateText: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Clip comes before background so the boxBackground fill is circular, and the fixed 36.dp
        // size keeps image and fallback icon the same footprint.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(LocalAppColors.current.boxBackground)
                .size(36.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Null, empty or whitespace-only image strings fall back to the generic user icon; its
            // null contentDescription leaves it without an accessibility label.
            if (!profileImage.isNullOrBlank()) {
                GlideImage(
                    model = profileImage,
                )
            } else {
                Icon(
                    imageVector = UserIcon.getUserIcon(),
                    contentDescription = null,
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = senderDisplayName,
                style = LocalTypography.current.bodyNr,
                color = nameColor,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = dateText,
                style = LocalTypography.current.captionNr,
                color = dateColor,
            )
        }
    }
}

/**
 * colorA colors the sender name and colorB the send date, passed to AuthorLine as nameColor and
 * dateColor; by default they are the theme's primary and secondary text colors.
 */
@Composable
fun CommentEntry(
    modifier: Modifier = Modifier,
    colorA: Color = LocalAppColors.current.textPrimary,
    colorB: Color = LocalAppColors.current.textSecondary,
    comment: Comment,
) {
    // SpaceBetween pins the author block to the start and the room-name column to the end of the
    // full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null comment date gives a null jalaliDate; otherwise a JalaliDate is built from the
        // date, and its parts are then set from that same date's millisecond value before toString
        // is read below.
        val jalaliDate = comment.date?.let { date ->
            JalaliDate(date).apply { parts = TimestampDate(date.time) }
        }
        // The date and time joined with one space (year/month/day hour:minute); no date shows
        // no text.
        val sentTime = jalaliDate?.toString().orEmpty()
        AuthorLine(
            profileImage = comment.profileImage,
            senderDisplayName = comment.senderDisplayName,
            nameColor = colorA,
            dateColor = colorB,
            dateText = sentTime
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The room name sits above the dot row, which receives the comment's point value as
            // its filled count and a 20f gap between dots.
            MessageBubble(comment.roomName)
            drawLoadingDots(filledCount = comment.point, dotGap = 20f)
        }
    }
}
