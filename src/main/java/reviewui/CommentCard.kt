/*
 * Draws one comment as a full-width column, the sender in the button style above the body, with
 * the replies stacked below when asked.
 */
package reviewui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import review.comment.Comment

/**
 * One guest comment: its sender and text, with the replies under it when [showReplies]; a click
 * hands the comment to [onClick].
 */
@Composable
fun CommentCard(comment: Comment, showReplies: Boolean, onClick: (Comment) -> Unit) {
    // The whole column, replies included, is the click target.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(comment) }) {
        Text(
            text = comment.senderDisplayName,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.buttonSm,
        )
        // The same 6 dp gap separates the sender from the body and each reply from the line above
        // it.
        Spacer(Modifier.height(6.dp))
        Text(
            text = comment.body,
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.bodySm,
        )
        if (showReplies) {
            // A null replies list shows nothing; each reply is indented 12 dp at the start, so
            // sender S with body B shows as "S: B".
            comment.replies.orEmpty().forEach { reply ->
                Spacer(Modifier.height(6.dp))
                Text(
                    text = reply.senderDisplayName + ": " + reply.body,
                    modifier = Modifier.padding(start = 12.dp),
                    color = LocalAppColors.current.textTertiary,
                    style = LocalTypography.current.bodySm,
                )
            }
        }
    }
}
