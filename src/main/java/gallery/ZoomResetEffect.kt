/*
 * Resets zoomState, then reports onZoomChange(false) once the suspending reset returns.
 */
package gallery

internal suspend fun zoomResetEffect(
    zoomState: ZoomState,
    onZoomChange: (Boolean) -> Unit
) {
    zoomState.reset()
    onZoomChange(false)
}
