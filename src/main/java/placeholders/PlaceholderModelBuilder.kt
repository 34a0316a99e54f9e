package placeholders

import app.compose2.PlaceholderViewModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import ir.cyvimex.widget.placeholder.PlaceholderView

/** The placeholder row's builder, as the controllers' `placeholder { }` blocks set it up. */
class PlaceholderModelBuilder(val model: PlaceholderViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun titleRes(stringRes: Int) { model.title(stringRes) }
    fun image(image: Int) { model.image(image) }
    fun title(title: String) { model.title(title) }
    fun actionTextRes(stringRes: Int) { model.actionText(stringRes) }
    fun fullHeight(fullHeight: Boolean) { model.fullHeight(fullHeight) }
    fun actionClick(listener: OnModelClickListener<PlaceholderViewModel, PlaceholderView>) { model.actionClick(listener) }
}

/** Adds a PlaceholderViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.placeholder(block: PlaceholderModelBuilder.() -> Unit) {
    add(PlaceholderModelBuilder(PlaceholderViewModel()).apply(block).model)
}
