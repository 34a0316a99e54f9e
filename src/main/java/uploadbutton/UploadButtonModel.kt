/*
 * An upload button row in an Epoxy list: title and clickListener each call onMutation before
 * storing their value, and bind puts the title's string resource on the TextView and passes clicks
 * to the stored listener.
 */
package uploadbutton

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): the registration's media step's upload button, with its title. */
class UploadButtonModel : EpoxyModel<View>() {
    private var title: Int = 0
    private var clickListener: ((View) -> Unit)? = null

    fun title(title: Int) = apply { onMutation(); this.title = title }

    fun clickListener(listener: (View) -> Unit) = apply { onMutation(); clickListener = listener }

    override fun getDefaultLayout(): Int = R.layout.room_registration_upload_button

    override fun bind(view: View) {
        (view as TextView).setText(title)
        // The listener is read at click time, so a null one leaves the click doing nothing.
        view.setOnClickListener { clickListener?.invoke(it) }
    }

    /**
     * Equality and the hash below compare only the title, so two models that differ only in their
     * click listener count as equal.
     */
    override fun equals(other: Any?) = other is UploadButtonModel && super.equals(other) && title == other.title

    override fun hashCode() = 31 * super.hashCode() + title
}
