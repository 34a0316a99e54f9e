/*
 * Hands a cancelled drag's info and offset to the state's dragCancelledAnimation.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset

suspend fun ReorderableState<*>.OnDragCanceledCoroutine(dragInfo: DragInfo, offset: Offset) {
    dragCancelledAnimation.dragCancelled(dragInfo, offset)
}
