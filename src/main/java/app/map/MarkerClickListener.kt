/*
 * Turns a tap on one clustered place marker into a call that carries that marker's roomId, and
 * ignores item-change notifications.
 */
package app.map

import cluster.ClusterManager
import app.ui3.PlaceMarkerItem

internal class MarkerClickListener(
    private val onMarkerClick: (Long) -> Unit,
) : ClusterManager.OnClusterItemClickListener<PlaceMarkerItem> {
    override fun onItemChanged(item: PlaceMarkerItem) = Unit

    override fun onItemClick(item: PlaceMarkerItem) {
        onMarkerClick.invoke(item.roomId)
    }
}
