/*
 * Passes the state's rates to ratesList at size 16f, drawing a comment's ratings inside a lazy
 * list item.
 */
package comments.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.ratesList
import comment.viewmodel.CommentViewState

@Composable
fun LazyItemScope.commentItemContent(
    state: CommentViewState,
) {
ratesList(rateSize = 16f, rates = state.rates)

}
