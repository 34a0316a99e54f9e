/*
 * Composable that puts the thumbnail toggles at the horizontal centre of a column, 16 dp below the
 * previous child, by building a modifier and passing it with the pager state and items to
 * showToggles.
 */
package gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState

@Composable
fun AnimatedVisibilityScope.AnimatedThumbnailList(
    columnScope: ColumnScope,
    listState: PagerState,
    items: List<GalleryImage>
) {
    // Horizontal alignment comes from the enclosing column.
    val modifier = with(columnScope) {
        // align is only callable inside a ColumnScope, and this function's receiver is
        // AnimatedVisibilityScope, so the passed scope is entered with with to reach it.
        Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 16.dp)
    }
    showToggles(listState, items, modifier)
}
