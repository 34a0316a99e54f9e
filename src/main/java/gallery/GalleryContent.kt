/*
 * Declares a private composable that receives gallery images, a title and subtitle, two Long
 * indices and a callback.
 */
package gallery

import androidx.compose.runtime.Composable

@Composable
private fun GalleryContent(
        items: List<GalleryImage>,
        title: String,
        subtitle: String,
        currentIndex: Long,
        initialIndex: Long,
        onToggleControlsVisibility: () -> Unit,
    ) {
}
