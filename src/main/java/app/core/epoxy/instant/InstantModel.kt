package app.core.epoxy.instant

import android.view.ViewGroup
import android.widget.TextView
import app.core.shared.date.SimpleDate
import ir.cyvimex.app.R
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): an instant range as a row shows it. */
data class InstantItem(val id: Long, val from: SimpleDate?, val to: SimpleDate?, val active: Boolean)

/** Written (it stands nowhere): a row of the instant ranges list: its dates and whether it is active; a tap hands on its id and the row. */
class InstantModel : CodeEpoxyModel<TextView>() {
    private var item: InstantItem? = null
    private var onClick: Function2<Any?, Any?, Unit>? = null

    fun item(item: InstantItem) = apply { onMutation(); this.item = item }

    fun onClick(onClick: Function2<Any?, Any?, Unit>) = apply { onMutation(); this.onClick = onClick }

    override fun content(): List<Any?> = listOf(item)

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        val item = item ?: return
        view.text = view.context.getString(
            if (item.active) R.string.zensavik_range_active else R.string.zensavik_range_passed,
            item.from?.toString().orEmpty(), item.to?.toString().orEmpty(),
        )
        view.setOnClickListener { clicked -> onClick?.invoke(item.id, clicked) }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }
}
