package ip

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a recent search of the auto-complete step; a click hands on its [data]. */
class RecentSearchItemModel : EpoxyModel<TextView>() {
    private var title: CharSequence? = null
    private var data: Any? = null
    private var onClick: ((Any?) -> Unit)? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun data(data: Any?) = apply { onMutation(); this.data = data }
    fun onClickListener(onClick: (Any?) -> Unit) = apply { onMutation(); this.onClick = onClick }

    override fun getDefaultLayout(): Int = R.layout.model_recent_search_item

    override fun bind(view: TextView) {
        view.text = title
        view.setOnClickListener { onClick?.invoke(data) }
    }

    override fun unbind(view: TextView) = view.setOnClickListener(null)
}
