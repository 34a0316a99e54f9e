/*
 * Gives typed access to the item card layout's root, icon, title and subtitle; bind looks each
 * child up under the given root.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** View binding of res/layout/view_item_card.xml (the card of app.cards.ItemCardView). */
class ViewItemCardBinding(
    private val root: View,
    val icon: ImageView,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Fails with a NullPointerException naming the id when a required child is absent, so a
         * broken layout fails here rather than at first use.
         */
        fun bind(root: View) = ViewItemCardBinding(
            root,
            root.findViewById(R.id.icon) ?: throw NullPointerException("Missing required view with ID: icon"),
            root.findViewById(R.id.title) ?: throw NullPointerException("Missing required view with ID: title"),
            root.findViewById(R.id.subtitle) ?: throw NullPointerException("Missing required view with ID: subtitle"),
        )
    }
}
