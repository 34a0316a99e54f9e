/*
 * Overlay variant with two independent radii, radiusX and radiusY, each defaulting to zero.
 */
package app.balloon

data class BalloonOverlayRoundRect(
    val radiusX: Float = 0f,
    val radiusY: Float = 0f,
) : BalloonOverlay()
