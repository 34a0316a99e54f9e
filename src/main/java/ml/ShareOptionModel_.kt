/*
 * Builds an Epoxy row on a TextView for one share option: the chained setters store an icon, a
 * title and a click action, each calling onMutation first, and bind puts them on the view while
 * unbind drops the click listener.
 */
package ml

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a list row of one way to share: its icon, its title, its click. */
class ShareOptionModel_ : EpoxyModel<TextView>() {
    private var icon: Int = 0
    private var title: Int = 0
    private var onClick: ((View) -> Unit)? = null

    fun icon(icon: Int) = apply { onMutation(); this.icon = icon }
    fun title(title: Int) = apply { onMutation(); this.title = title }
    fun onClick(onClick: (View) -> Unit) = apply { onMutation(); this.onClick = onClick }

    override fun getDefaultLayout(): Int = R.layout.model_share_option

    override fun bind(view: TextView) {
        // A title of 0 clears the text, so a reused view shows no earlier title.
        if (title != 0) view.setText(title) else view.text = null
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        view.setOnClickListener { v -> onClick?.invoke(v) }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }
}
