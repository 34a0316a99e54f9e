package ir.cyvimex.roomdetail.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.carousel.OtgNonSnappedCarousel
import org.osmdroid.views.MapView

/**
 * View binding of res/layout/room_detail_map_fragment.xml: the room's map, the carousel of the
 * rooms near it and the hint over them.
 */
class RoomDetailMapFragmentBinding(
    val epoxyRv: OtgRecyclerView,
    val mapView: MapView,
    val nearCarousel: OtgNonSnappedCarousel,
    val dragLine: TextView,
) : ViewBinding {
    override fun getRoot(): View = mapView.parent as View
}
