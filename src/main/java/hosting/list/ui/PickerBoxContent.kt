/*
 * Lays out the rating form as a scrolling lazy list above a fixed bottom action bar. The list's
 * items come from PickerListBuilder. The bar either submits through the view model or calls the
 * cancel callback, and it shows a loading state while a submit is in flight. State flows down from
 * the caller, and edits go back through the view model or the passed callbacks.
 */
package hosting.list.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import androidx.compose.ui.res.stringResource
import app.ui2.BottomActionBar
import ir.cyvimex.app.R

/** List of the form and the selected images, followed by the submit bar. */
@Composable
internal fun PickerBoxContent(
    state: RateAndCommentUiState,
    viewModel: RateAndCommentViewModel,
    modifier: Modifier,
    launcher: ManagedActivityResultLauncher<String, List<Uri>>,
    onInfoClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Column {
        // weight(1f) gives the list all the height the bar leaves, so the bar stays pinned at the
        // bottom. imePadding keeps the list content above the keyboard while the comment is typed.
        // spacedBy puts 8 dp between the header and each image.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().imePadding().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PickerListBuilder(
                state = state,
                viewModel = viewModel,
                onInfoClick = onInfoClick,
                modifier = modifier,
                launcher = launcher,
            )
        }

        // Only the Loading case counts here. Any other result, whether success or error, shows the
        // bar idle again.
        val inProgress = state.submitCommentResult is Result2.Loading

        // The title slot holds the submit label and fires the primary action. The subtitle slot
        // holds the cancel label and fires the secondary action.
        BottomActionBar(
            title = stringResource(R.string.add_comment_submit),
            subtitle = stringResource(R.string.add_comment_cancel),
            isLoading = inProgress,
            onPrimaryClick = { viewModel.submitComment() },
            onSecondaryClick = { onCancelClick() },
        )
    }
}
