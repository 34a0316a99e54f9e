/*
 * Draws the screen's top bar with no tonal elevation, the caller's title slot and a back arrow
 * whose button calls onBack.
 */
package hosting.list.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui2.TitledTopBar

/** Top bar of the rating screen with a back navigation icon. */
@Composable
internal fun ThemedContentLambda(
    onBack: () -> Unit,
    title: @Composable () -> Unit,
) {
    TitledTopBar(
        tonalElevation = 0.dp,
        title = title,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts. Its content description
                // is null, so the button has no spoken label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
