package models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a list row that shows a section's title. */
class SectionTitleModel : EpoxyModel<TextView>() {
    private var title: Int = 0

    fun title(title: Int) = apply { onMutation(); this.title = title }

    override fun getDefaultLayout(): Int = R.layout.model_section_title

    override fun bind(view: TextView) {
        if (title != 0) view.setText(title) else view.text = null
    }
}
