/*
 * Turns a list of room items into one room card model each, keyed by the room id. Card clicks are
 * forwarded to the listener with the clicked room's id. A null list builds no models.
 */
package ir.cyvimex.widget.campaign

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import tq.RoomClickListener
import zr.RoomCardModel
import zr.RoomCardView
import zr.RoomItem

class RoomsController(
    private val listener: RoomClickListener
) : TypedEpoxyController<List<RoomItem>?>() {

    override fun buildModels(data: List<RoomItem>?) {
        data?.forEach { item ->
            val roomModel = RoomCardModel().apply {
                id(item.id)
                room(item)
                // Reads the id from the clicked model's room.
                onClick { model: RoomCardModel, parentView: RoomCardView, clickedView: View, position: Int ->
                    listener.onRoomClick(model.room.id)
                }
            }
            add(roomModel)
        }
    }
}
