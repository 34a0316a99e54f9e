/*
 * Declares an internal composable taking a current item label, a visibility flag, a callback and a
 * modifier.
 */
package gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun GalleryOverlay(
        currentItem: String,
        visible: Boolean,
        onGoToItem: () -> Unit,
        modifier: Modifier,
    ) {
}
