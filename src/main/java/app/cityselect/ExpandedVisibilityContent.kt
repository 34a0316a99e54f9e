/*
 * Shows a full-width, 16dp-padded dismissible banner with the no-data message inside an animated
 * visibility scope; dismissing it writes false to the shared flag through HideExpandedAction.
 */
package app.cityselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.widgets.DismissibleBanner

@Composable
fun AnimatedVisibilityScope.ExpandedVisibilityContent(state: MutableState<Boolean>) {
    // The dismiss lambda is remembered without keys, so it stays bound to the first state object
    // even if a different one is passed on recomposition.
    DismissibleBanner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = stringResource(R.string.no_data),
        null,
        onDismiss = remember { HideExpandedAction(state) },
        null
    )
}
