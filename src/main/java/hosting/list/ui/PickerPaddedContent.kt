/*
 * Wraps the rating form in a BoxWithConstraints that fills the available size. Every argument
 * except padding is forwarded to PickerBoxContent.
 */
package hosting.list.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel

/** Scaffold content of the rating screen; the scaffold padding is not applied. */
@Composable
internal fun PickerPaddedContent(
    padding: PaddingValues,
    state: RateAndCommentUiState,
    viewModel: RateAndCommentViewModel,
    modifier: Modifier,
    launcher: ManagedActivityResultLauncher<String, List<Uri>>,
    onInfoClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The same modifier is applied to this box and also passed down, where it reaches the header's
    // last spacer and each image item's Box.
    BoxWithConstraints(modifier.fillMaxSize()) {
        // The constraints scope is never read, so the box only sizes the content through
        // fillMaxSize.
        PickerBoxContent(
            state = state,
            viewModel = viewModel,
            modifier = modifier,
            launcher = launcher,
            onInfoClick = onInfoClick,
            onCancelClick = onCancelClick,
        )
    }
}
