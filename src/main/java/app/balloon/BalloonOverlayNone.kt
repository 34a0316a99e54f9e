/*
 * Singleton variant of BalloonOverlay that carries no parameters at all.
 */
package app.balloon

object BalloonOverlayNone: BalloonOverlay()
