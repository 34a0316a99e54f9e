package cluster

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * The map overlay of [items]: each item's icon is drawn centred on its position, and a tap on an
 * icon hands that item to [listener] (the app's own overlay, written from its callers in app/map).
 */
class ClusterManager<T : ClusterItemBase>(
    private val context: Context,
    private val items: ArrayList<T>,
    private val listener: OnClusterItemClickListener<T>,
) : Overlay() {

    interface OnClusterItemClickListener<T> {
        fun onItemChanged(item: T)
        fun onItemClick(item: T)
    }

    /** Replaces the drawn items; each item that was not drawn before is reported as changed. */
    fun setItems(newItems: List<T>) {
        val old = ArrayList(items)
        items.clear()
        items.addAll(newItems)
        newItems.filter { it !in old }.forEach { listener.onItemChanged(it) }
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (shadow) return
        val point = Point()
        items.forEach { item ->
            val icon = item.markerIcon ?: return@forEach
            mapView.projection.toPixels(item.position, point)
            val w = icon.intrinsicWidth.coerceAtLeast(1)
            val h = icon.intrinsicHeight.coerceAtLeast(1)
            icon.setBounds(point.x - w / 2, point.y - h / 2, point.x + w / 2, point.y + h / 2)
            icon.draw(canvas)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
        val point = Point()
        // The last drawn item is on top, so it takes the tap first.
        val hit = items.lastOrNull { item ->
            val icon = item.markerIcon ?: return@lastOrNull false
            mapView.projection.toPixels(item.position, point)
            val w = icon.intrinsicWidth.coerceAtLeast(1)
            val h = icon.intrinsicHeight.coerceAtLeast(1)
            e.x >= point.x - w / 2 && e.x <= point.x + w / 2 && e.y >= point.y - h / 2 && e.y <= point.y + h / 2
        } ?: return false
        listener.onItemClick(hit)
        return true
    }
}
