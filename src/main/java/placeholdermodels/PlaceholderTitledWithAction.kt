package placeholdermodels

import android.view.View
import app.compose2.PlaceholderViewModel
import com.airbnb.epoxy.ModelCollector

/** A placeholder row with a title and an action button (the room picker's error row), on [PlaceholderViewModel]. */
class PlaceholderTitledWithActionBuilder(val model: PlaceholderViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun title(title: String) { model.title(title) }
    fun actionText(stringRes: Int) { model.actionText(stringRes) }
    fun actionClick(listener: (View) -> Unit) { model.actionClick { _, _, view, _ -> listener(view) } }
}

/** Adds a titled placeholder with an action, set up by [block], to the models being built. */
inline fun ModelCollector.placeholderTitledWithAction(block: PlaceholderTitledWithActionBuilder.() -> Unit) {
    add(PlaceholderTitledWithActionBuilder(PlaceholderViewModel()).apply(block).model)
}
