package app.factory2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

// Keeps the selected tab in sync with the list position, except while a tab-triggered scroll is running.
suspend fun imagesPreviewScreenJob(
    listState: LazyListState,
    sectionStartIndex: Int,
    isScrolling: MutableState<Boolean>,
    selectedTab: MutableIntState
): kotlin.Unit {
    // Fires only when the first visible index changes; indices from sectionStartIndex onward
    // select tab 1, earlier ones tab 0.
    snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
        if (!isScrolling.value) {
            selectedTab.intValue = if (index >= sectionStartIndex) 1 else 0
        }
    }
}
