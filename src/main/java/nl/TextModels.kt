package nl

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a list row that shows a title. */
class HeaderModel_ : EpoxyModel<TextView>() {
    private var title: CharSequence? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }

    override fun getDefaultLayout(): Int = R.layout.model_section_title

    override fun bind(view: TextView) {
        view.text = title
    }
}

/** Written (it stands nowhere): a list row that shows a text. */
class TextModel_ : EpoxyModel<TextView>() {
    private var text: CharSequence? = null

    fun text(text: CharSequence?) = apply { onMutation(); this.text = text }

    override fun getDefaultLayout(): Int = R.layout.model_section_text

    override fun bind(view: TextView) {
        view.text = text
    }
}
