package views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import ir.cyvimex.app.R
import status.RoomStatusUi

/**
 * Written (it stands nowhere): a row of the older host room list: the room's number over its
 * name, its photo, its status badge and whether it is booked; a click hands on the room's id.
 */
class RoomItemModel_ : EpoxyModel<View>() {
    private var title: Long = 0
    private var subtitle: String? = null
    private var status: RoomStatusUi = RoomStatusUi.Pending
    private var imageUrl: String? = null
    private var isReserved: Boolean = false
    private var clickListener: ((Long) -> Unit)? = null

    fun title(title: Long) = apply { onMutation(); this.title = title }
    fun subtitle(subtitle: String?) = apply { onMutation(); this.subtitle = subtitle }
    fun status(status: RoomStatusUi) = apply { onMutation(); this.status = status }
    fun imageUrl(imageUrl: String?) = apply { onMutation(); this.imageUrl = imageUrl }
    fun isReserved(isReserved: Boolean) = apply { onMutation(); this.isReserved = isReserved }
    fun clickListener(clickListener: (Long) -> Unit) = apply { onMutation(); this.clickListener = clickListener }

    override fun getDefaultLayout(): Int = R.layout.views_room_item

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.room_item_title).text = view.context.getString(R.string.room_item_number, title)
        view.requireViewById<TextView>(R.id.room_item_subtitle).text = subtitle
        view.requireViewById<TextView>(R.id.room_item_status).apply {
            setText(status.text)
            setTextColor(status.color)
        }
        view.requireViewById<TextView>(R.id.room_item_reserved).visibility = if (isReserved) View.VISIBLE else View.GONE
        view.requireViewById<ImageView>(R.id.room_item_image).let { Glide.with(it).load(imageUrl).into(it) }
        view.setOnClickListener { clickListener?.invoke(title) }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is RoomItemModel_ && super.equals(other) && title == other.title && subtitle == other.subtitle &&
            status == other.status && imageUrl == other.imageUrl && isReserved == other.isReserved

    override fun hashCode(): Int = listOf(super.hashCode(), title, subtitle, status, imageUrl, isReserved).hashCode()
}
