package widgets

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/** Written (it stands nowhere): a one-pixel grey line across the row, [padding] pixels in on each side. */
class DividerModel_ : CodeEpoxyModel<View>() {
    private var padding = 0

    fun padding(padding: Int) = apply { onMutation(); this.padding = padding }
    override fun id(key: CharSequence?): DividerModel_ = apply { super.id(key) }
    override fun id(key: CharSequence?, id: Long): DividerModel_ = apply { super.id(key, id) }

    override fun content(): List<Any?> = listOf(padding)

    override fun buildView(parent: ViewGroup): View = View(parent.context).apply { setBackgroundColor(Color.LTGRAY) }

    override fun bind(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 1
        params.leftMargin = padding
        params.rightMargin = padding
        view.layoutParams = params
    }
}
