/*
 * Renders only the search header, passing the load-more and refresh callbacks through unchanged.
 */
package app.search.ui

import androidx.compose.runtime.Composable

private class SearchV2ScreenContentLambda(
    private val onLoadMore: () -> Unit,
    private val onRefresh: () -> Unit
) {
    @Composable
    operator fun invoke() {
        app.search.ui.SearchHeader(onLoadMore = onLoadMore, onRefresh = onRefresh)
    }
}
