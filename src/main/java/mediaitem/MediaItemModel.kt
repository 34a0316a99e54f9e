package mediaitem

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): an image of the registration's media step: a picked [uri] or an uploaded [url]. */
data class MediaItemData(val id: Long, val uri: Uri?, val url: String?)

/**
 * Written (it stands nowhere): a row that shows a [MediaItemData]'s image with a delete button; a
 * tap on the row or on the button goes to its listener with the model.
 */
class MediaItemModel : EpoxyModel<View>() {
    lateinit var data: MediaItemData
        private set
    private var deleteClickListener: ((MediaItemModel, View, View, Int) -> Unit)? = null
    private var clickListener: ((MediaItemModel, View, View, Int) -> Unit)? = null

    /** The item that the model shows. */
    val item: MediaItemData get() = data

    fun data(data: MediaItemData) = apply { onMutation(); this.data = data }

    fun deleteClickListener(listener: (MediaItemModel, View, View, Int) -> Unit) = apply { onMutation(); deleteClickListener = listener }

    fun clickListener(listener: (MediaItemModel, View, View, Int) -> Unit) = apply { onMutation(); clickListener = listener }

    override fun getDefaultLayout(): Int = R.layout.room_registration_media_item

    override fun bind(view: View) {
        val image = view.requireViewById<ImageView>(R.id.img_media)
        image.setImageURI(data.uri)
        view.setOnClickListener { clickListener?.invoke(this, view, it, -1) }
        view.requireViewById<View>(R.id.btn_delete_media).setOnClickListener { deleteClickListener?.invoke(this, view, it, -1) }
    }

    override fun equals(other: Any?) = other is MediaItemModel && super.equals(other) && data == other.data

    override fun hashCode() = 31 * super.hashCode() + data.hashCode()
}
