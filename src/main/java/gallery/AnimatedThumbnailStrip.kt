package gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import Bg.c_2
import H.b_2
import kotlinx.coroutines.launch
import r0.H_2
import r0.m0_2

@Composable
fun AnimatedVisibilityScope.AnimatedThumbnailStrip(
    listState: b_2,
    items: List<GalleryImage>,
    backgroundColor: Long,
    toggleState: LazyListState,
    scope: c_2
) {
    // Padding comes before background, so the background covers only the inner area, not the 16.dp
    // margins.
    val modifier = Modifier
        .padding(vertical = 16.dp)
        .background(
            H_2.b(0.85f, H_2.b),
            m0_2.a
        )
    // The remembered callback stays the same across recompositions until scope or listState
    // changes. Each tap launches its own scroll coroutine.
    showThumbnailRow(
        items = items,
        selectedIndex = listState.j(),
        backgroundColor = backgroundColor,
        listState = listState,
        toggleState = toggleState,
        onSelected = remember<(Int) -> Unit>(scope, listState) {
            { index -> scope.launch { ScrollToItemEffect(listState, index) } }
        },
        modifier = modifier
    )
}
