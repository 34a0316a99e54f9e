/*
 * Holds the target rectangle and a visibility flag, and its defaults show nothing.
 */
package showcase

import androidx.compose.ui.geometry.Rect

data class ShowcaseState(
    val bound: Rect = Rect.Zero,
    val visible: Boolean = false
)
