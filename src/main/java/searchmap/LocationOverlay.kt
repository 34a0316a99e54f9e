package searchmap

import org.osmdroid.views.overlay.Polygon

/** Written (it stands nowhere): the debug outline of the box that the map search asks for. */
class LocationOverlay : Polygon() {
    init {
        outlinePaint.color = 0xFFE53935.toInt()
        outlinePaint.strokeWidth = 4f
        fillPaint.color = 0x22E53935
    }
}
