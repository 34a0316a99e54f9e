package comments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.theme.LocalAppColors
import app.theme.LocalTypography
import ir.cyvimex.app.R
import review.comment.Comment
import app.ui.error.errorMessage

/**
 * The head of a room's comments: its title, then, while the comments load or after they failed,
 * a line that says so.
 */
@Composable
fun CommentEntry(horizontalPadding: Dp, entries: Result2<List<Comment>>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Spacer(Modifier.height(20.dp))
        Row {
            Text(
                text = stringResource(R.string.room_comments_title),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.headerSm,
            )
        }
        when (entries) {
            is Result2.Loading -> Text(
                text = stringResource(R.string.room_comments_loading),
                color = LocalAppColors.current.textTertiary,
                style = LocalTypography.current.bodySm,
            )
            is Result2.Error -> Text(
                text = errorMessage(entries.error),
                color = LocalAppColors.current.error,
                style = LocalTypography.current.bodySm,
            )
            else -> Unit
        }
    }
}
