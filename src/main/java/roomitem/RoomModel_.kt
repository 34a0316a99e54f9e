package roomitem

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.app.R

/** Written (it stands nowhere): what a room's card shows: its name and its price (none when unknown). */
data class RoomCardItem(val id: Long, val name: String, val price: String?)

/**
 * Written (it stands nowhere): a room's card in the map's carousel; a click and the card's
 * visibility states go to the listeners with this model.
 */
class RoomModel_ : EpoxyModel<View>() {
    lateinit var item: RoomCardItem
        private set
    private var onClick: OnModelClickListener<RoomModel_, View>? = null
    private var onVisibility: OnModelVisibilityStateChangedListener<RoomModel_, View>? = null

    fun item(item: RoomCardItem) = apply { onMutation(); this.item = item }

    fun onClickListener(listener: OnModelClickListener<RoomModel_, View>) = apply { onMutation(); onClick = listener }

    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<RoomModel_, View>) =
        apply { onMutation(); onVisibility = listener }

    override fun getDefaultLayout(): Int = R.layout.model_map_room_card

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.map_room_name).text = item.name
        view.requireViewById<TextView>(R.id.map_room_price).apply {
            visibility = if (item.price != null) View.VISIBLE else View.GONE
            text = item.price?.let { view.context.getString(R.string.map_room_price, it) }
        }
        view.setOnClickListener(onClick?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun unbind(view: View) = view.setOnClickListener(null)

    // A card rebinds when its room's name or price changes, not only its id.
    override fun equals(other: Any?): Boolean = super.equals(other) && other is RoomModel_ && item == other.item

    override fun hashCode(): Int = 31 * super.hashCode() + item.hashCode()

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        onVisibility?.onVisibilityStateChanged(this, view, visibilityState)
    }
}
