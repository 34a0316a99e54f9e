/*
 * Listens for taps in a pointer input area. A single tap calls onTap, and a double tap starts a
 * zoom change on the photo coroutine scope.
 */
package gallery

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PointerInputScope.ZoomableImageCoroutine(
  photoCoroutineScope: CoroutineScope,
  zoomState: ZoomState,
  onTap: () -> Unit,
  onZoomChanged: (Boolean) -> Unit,
) {
  detectTapGestures(
    onDoubleTap = { _: Offset ->
      photoCoroutineScope.launch {
        // Zoom steps are 2.5 and 5.0, and onZoomChanged is passed through as enableGvm.
        zoomState.onDoubleTap(
          firstZoomStep = 2.5f,
          secondZoomStep = 5.0f,
          enableGvm = onZoomChanged
        )
      }
    },
    onTap = { onTap() }
  )
}
