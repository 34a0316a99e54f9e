/*
 * Wraps a room id, map point and badge icon as a clusterable item, giving the point to
 * ClusterItemBase and the icon to its markerIcon on construction; equals and toString cover all
 * three values.
 */
package app.ui3

import cluster.ClusterItemBase
import org.osmdroid.util.GeoPoint as LatLng

class PlaceMarkerItem(
    val roomId: Long,
    val geoPoint: LatLng,
    val icon: BadgeDrawable,
) : ClusterItemBase(geoPoint) {
    init {
        markerIcon = icon
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PlaceMarkerItem -> false
        else ->
            roomId == other.roomId &&
                geoPoint == other.geoPoint &&
                icon == other.icon
    }

    /**
     * Folds the fields as (roomId * 31 + geoPoint) * 31 + icon, so items that are equal by the
     * three fields compared above also hash alike.
     */
    override fun hashCode(): Int = roomId.hashCode()
        .times(31)
        .plus(geoPoint.hashCode())
        .times(31)
        .plus(icon.hashCode())

    override fun toString(): String =
        "PlaceMarkerItem(" +
            "roomId=$roomId, " +
            "geoPoint=$geoPoint, " +
            "icon=$icon" +
            ")"
}
