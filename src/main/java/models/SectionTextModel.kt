package models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a list row that shows a section's text. */
class SectionTextModel : EpoxyModel<TextView>() {
    private var text: Int = 0

    fun text(text: Int) = apply { onMutation(); this.text = text }

    override fun getDefaultLayout(): Int = R.layout.model_section_text

    override fun bind(view: TextView) {
        if (text != 0) view.setText(text) else view.text = null
    }
}
