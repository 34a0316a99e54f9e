package searchmap

import android.graphics.drawable.Drawable
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.OverlayItem

/** Written (it stands nowhere): a found room's marker on the map search, drawn with [icon]. */
class MapMarkerItem(val roomId: Long, point: GeoPoint, icon: Drawable) :
    OverlayItem(roomId.toString(), null, point) {
    init {
        setMarker(icon)
    }

    override fun toString(): String = "MapMarkerItem(roomId=$roomId, point=$point)"
}
