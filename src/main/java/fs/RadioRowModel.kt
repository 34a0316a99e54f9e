package fs

import android.view.View
import android.widget.RadioButton
import app.deeplink.PlpScreen.SearchRequest.SortType
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): a list row of one choice: its title, checked or not; a click hands
 * the row's view and title to [onClick]. [sortType] is the choice that the row stands for.
 */
class RadioRowModel : EpoxyModel<RadioButton>() {
    private var title: Int = 0
    private var checked: Boolean = false
    var sortType: SortType? = null
        private set
    private var onClick: ((View, CharSequence) -> Unit)? = null

    fun title(title: Int) = apply { onMutation(); this.title = title }
    fun checked(checked: Boolean) = apply { onMutation(); this.checked = checked }
    fun sortType(sortType: SortType) = apply { onMutation(); this.sortType = sortType }
    fun onClick(onClick: (View, CharSequence) -> Unit) = apply { onMutation(); this.onClick = onClick }

    override fun getDefaultLayout(): Int = R.layout.model_radio_row

    override fun bind(view: RadioButton) {
        if (title != 0) view.setText(title) else view.text = null
        view.isChecked = checked
        view.setOnClickListener { v -> onClick?.invoke(v, view.text) }
    }

    override fun unbind(view: RadioButton) {
        view.setOnClickListener(null)
    }
}
