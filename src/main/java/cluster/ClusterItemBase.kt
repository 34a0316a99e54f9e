package cluster

import android.graphics.drawable.Drawable
import org.osmdroid.util.GeoPoint

/**
 * A point that [ClusterManager] draws on the map: its position and the icon drawn there (the app's
 * own small marker overlay, written from its callers: app/ui3/PlaceMarkerItem, app/map/MarkerMap).
 */
open class ClusterItemBase(val position: GeoPoint) {
    var markerIcon: Drawable? = null
}
