/*
 * Draws a tab row selected at indexState's value, then a divider; tab changes go to a
 * PageChangeHandler built from the index, scope, list state and both mutable states.
 */
package app.factory2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.dictionary.ui.TabRow

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    scope: CoroutineScope,
    listState: LazyListState,
    index: Int,
    indexState: MutableIntState,
    visibleState: MutableState<Boolean>,
) {
    // Reading intValue here makes this composable recompose whenever indexState changes.
    val currentIndex = indexState.intValue
    val onPageChange = PageChangeHandler(
        index,
        scope,
        listState,
        indexState,
        visibleState,
    )
    TabRow(currentIndex, onPageChange)
    Divider()
}
