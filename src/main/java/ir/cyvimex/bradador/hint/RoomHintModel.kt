package ir.cyvimex.bradador.hint

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.StringAttributeData
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the registration summary's hint: a header (the room's name, or the
 * default one), a title and an info text (the room's, or the default one).
 */
class RoomHintModel : EpoxyModel<View>() {
    private var header: String? = null
    private var info: String? = null
    val title = StringAttributeData()

    /** The header of a room that has no name yet. */
    fun defaultHeader() = apply { onMutation(); header = null }

    fun header(header: String?) = apply { onMutation(); this.header = header }

    /** The default info text. */
    fun defaultInfo() = apply { onMutation(); info = null }

    fun info(info: String?) = apply { onMutation(); this.info = info }

    /** Marks the model changed before [title] is set in place. */
    fun markChanged() = onMutation()

    override fun getDefaultLayout(): Int = R.layout.room_registration_hint

    override fun bind(view: View) {
        val context = view.context
        view.requireViewById<TextView>(R.id.tv_hint_header).text = header ?: context.getString(R.string.room_hint_default_header)
        view.requireViewById<TextView>(R.id.tv_hint_title).text = title.toString(context)
        view.requireViewById<TextView>(R.id.tv_hint_info).text = info ?: context.getString(R.string.room_hint_default_info)
    }

    override fun equals(other: Any?) = other is RoomHintModel && super.equals(other) &&
        header == other.header && info == other.info && title == other.title

    override fun hashCode() = ((super.hashCode() * 31 + header.hashCode()) * 31 + info.hashCode()) * 31 + title.hashCode()
}
