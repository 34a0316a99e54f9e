/*
 * Fills a lazy list with one header item holding the form, followed by one item for each uri in
 * state.selectedMedia. Every image item reports a null content type through NullLambda, so the
 * list treats them all as one reusable kind.
 */
package hosting.list.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel

internal fun LazyListScope.PickerListBuilder(
    state: RateAndCommentUiState,
    viewModel: RateAndCommentViewModel,
    onInfoClick: () -> Unit,
    modifier: Modifier,
    launcher: ManagedActivityResultLauncher<String, List<Uri>>,
) {
    item {
        PickerItemContent(
            state = state,
            viewModel = viewModel,
            onInfoClick = onInfoClick,
            modifier = modifier,
            launcher = launcher,
        )
    }
    // No key is given, so items are identified by position, and removing an image shifts the ones
    // after it.
    items(state.selectedMedia, contentType = NullLambda) { uri ->
        ImageItemContent(
            uri = uri,
            modifier = modifier,
            viewModel = viewModel
        )
    }
}
