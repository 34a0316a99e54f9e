package ir.cyvimex.widgetextension

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Written (it stands nowhere): turns the elevation overlay (the surface tint that a dark theme
 * lays over a raised bar) of the app bar's background on or off.
 */
fun AppBarLayout.elevationOverlayEnabled(enabled: Boolean) {
    val current = background as? MaterialShapeDrawable ?: return
    if (current.isElevationOverlayEnabled == enabled) return
    background = MaterialShapeDrawable(current.shapeAppearanceModel).apply {
        fillColor = current.fillColor
        if (enabled) initializeElevationOverlay(context)
        elevation = current.elevation
    }
}
