/*
 * Circle variant of BalloonOverlay with one radius, defaulting to zero.
 */
package app.balloon

data class BalloonOverlayCircle(
    val radius: Float = 0f
) : BalloonOverlay()
