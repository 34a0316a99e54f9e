package points

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import widgets.CodeEpoxyModel

/**
 * Written (it stands nowhere): a row of the comment form's points: the point's text behind a bar
 * of its colour ([startIverlay], positive or negative); a click on it hands the row's position to
 * [clickListener] (the form removes the point).
 */
class PointItemModel_ : CodeEpoxyModel<TextView>() {
    private var text: CharSequence? = null
    private var overlayColor = 0
    private var clickListener: OnModelClickListener<PointItemModel_, TextView>? = null

    fun text(text: CharSequence?) = apply { onMutation(); this.text = text }
    fun startIverlay(colorId: Int) = apply { onMutation(); overlayColor = colorId }
    fun clickListener(listener: OnModelClickListener<PointItemModel_, TextView>) = apply { onMutation(); clickListener = listener }
    fun id(prefix: CharSequence, index: Long): PointItemModel_ = apply { super.id(prefix, index) }

    override fun content(): List<Any?> = listOf(text, overlayColor, clickListener == null)

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        view.text = text
        if (overlayColor != 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, overlayColor))
        }
    }

    override fun handlePostBind(view: TextView, position: Int) {
        val listener = clickListener
        view.setOnClickListener(listener?.let { { clicked: android.view.View -> it.onClick(this, view, clicked, position) } })
    }
}

/** Adds a [PointItemModel_], set up by [block], to the models being built. */
fun ModelCollector.pointItem(block: PointItemModel_.() -> Unit) {
    add(PointItemModel_().apply(block))
}
