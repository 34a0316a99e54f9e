package mapoverlay

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Written (it stands nowhere): the room's area on the map, osmdroid's [Polygon]. [customPaint]
 * chooses its single fill and outline paints (true) over its paint lists, as osmdroid's own
 * getters do; [popup] is its info window, set without osmdroid's detaching (its caller detaches).
 */
class AreaOverlay(mapView: MapView) : Polygon(mapView) {
    var customPaint: Boolean = true
        set(value) {
            field = value
            if (value) outlinePaint else outlinePaintLists
        }

    var popup: InfoWindow?
        get() = mInfoWindow
        set(value) {
            mInfoWindow = value
        }
}
