/*
 * Adds newly picked media URIs to the view model's UI state after the ones already selected.
 */
package app.di2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

        internal class MediaSelectedUpdate(
            private val viewModel: RateAndCommentViewModel,
            private val mediaUris: List<Uri>
        ) {
            suspend operator fun invoke(scope: CoroutineScope) {
                val state = viewModel._uiState.value
                // Plain list concatenation keeps duplicates; the five-photo limit is checked only
                // when the comment is submitted.
                viewModel._uiState.value = state.copy(
                    selectedMedia = (state.selectedMedia + mediaUris)
                )
            }
        }
