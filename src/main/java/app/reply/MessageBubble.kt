package app.reply

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * A comment header's label bubble (CommentEntry: the commented room's name); a blank or missing
 * text draws nothing.
 */
@Composable
fun MessageBubble(text: String?) {
    if (text.isNullOrBlank()) return
    Text(
        text = text,
        modifier = Modifier
            .background(LocalAppColors.current.border, RoundedCornerShape(8.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = LocalTypography.current.captionNr,
        color = LocalAppColors.current.textPrimary,
    )
}
