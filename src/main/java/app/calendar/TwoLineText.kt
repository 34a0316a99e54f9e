/*
 * Returns a composable slot that emits two single-line texts, the primary in bodyLarge and the
 * secondary in titleSmall, with 2dp between them. It adds no container, so the caller's layout
 * arranges them.
 */
package app.calendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun twoLineText(
    primaryText: String,
    secondaryText: String,
): @Composable () -> Unit = {
    Text(
        text = primaryText,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
    Spacer(Modifier.height(2.dp))
    Text(
        text = secondaryText,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall,
    )
}
