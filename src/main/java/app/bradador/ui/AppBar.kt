/*
 * Wraps TitledTopBar, passing the title and modifier straight through and putting a back-arrow
 * button in its navigation slot.
 */
package app.bradador.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.TitledTopBar

/** The room price step's top bar: [titleContent] beside a back button that runs [onNavigationClick]. */
@Composable
fun AppBar(
    titleContent: @Composable () -> Unit,
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to TitledTopBar itself, so it applies to the whole bar and not to
    // the button.
    TitledTopBar(
        title = titleContent,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // A null contentDescription leaves the arrow unlabelled for screen readers.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
