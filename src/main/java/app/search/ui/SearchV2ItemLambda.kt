/*
 * Builds one lazy-list item: the search header wired to the load-more and retry callbacks,
 * followed by a full-width spacer.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SearchV2ItemLambda(
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        app.search.ui.SearchHeader(onLoadMore, onRetry)
        app.ui.components.SpacerBox(Modifier.fillMaxWidth())
    }
}
