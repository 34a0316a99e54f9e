/*
 * Turns a list of rooms into carousel models, each keyed by its room id, and reports card clicks
 * and focus changes back to a Listener by room id.
 */
package ir.cyvimex.search.map

import com.airbnb.epoxy.TypedEpoxyController
import mapper.RoomMapper
import model.RoomItem
import roomitem.RoomModel_
import mapper.map

class RoomsController(
    private val listener: Listener,
    private val mapper: RoomMapper,
) : TypedEpoxyController<List<RoomItem>>() {
    override fun buildModels(items: List<RoomItem>?) {
        // A null list adds no models, so the carousel is left empty.
        items?.forEach { item ->
            RoomModel_().apply {
                // The room id serves as the stable Epoxy model id across rebuilds.
                id(item.id)
                item(mapper.map(item))
                onClickListener { model, _, _, _ ->
                    listener.onRoomSelected(model.item.id)
                }
                onVisibilityStateChanged { model, _, visibilityState ->
                    // state 2: the item became the focused one in the carousel
                    if (visibilityState == 2) {
                        listener.onRoomFocused(model.item.id)
                    }
                }
            }.also { add(it) }
        }
    }

    interface Listener {
        fun onRoomSelected(id: Long)
        fun onRoomFocused(id: Long)
    }
}
