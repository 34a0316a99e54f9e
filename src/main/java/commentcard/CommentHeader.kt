package commentcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import review.comment.Comment

/**
 * Header of a comment card: the sender's name and the score, above a divider.
 */
@Composable
fun CommentHeader(
    modifier: Modifier,
    textColor: Color,
    dividerColor: Color,
    comment: Comment
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = comment.senderDisplayName, color = textColor)
            Text(text = comment.point.toString(), color = textColor)
        }
        HorizontalDivider(color = dividerColor)
    }
}
