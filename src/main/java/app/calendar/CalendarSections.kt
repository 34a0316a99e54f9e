package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import ir.cyvimex.app.R

/**
 * Written (they stand nowhere): two rows of the hosting calendar's selected day, as
 * [ContentWrapper] and [TitledContentWrapper] hand their arguments on.
 */

/** The day's note (a hint while it is blank or still loading) after [icon]; a click opens it. */
@Composable
internal fun NoteSection(icon: @Composable () -> Unit, text: Result2<String>, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Text(text.getOrNull()?.takeIf { it.isNotBlank() } ?: stringResource(R.string.hint_write_note))
    }
}

/** A [title] over its [subtitle] after [icon], faded when not [enabled]. */
@Composable
internal fun HeaderWithSubtitle(
    title: String,
    subtitle: String,
    enabled: Boolean,
    modifier: Modifier,
    icon: @Composable () -> Unit,
) {
    Row(
        modifier.alpha(if (enabled) 1f else 0.4f).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Column {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text(subtitle, style = MaterialTheme.typography.caption)
        }
    }
}
