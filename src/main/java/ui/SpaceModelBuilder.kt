package ui

import app.ui2.SpaceViewModel
import com.airbnb.epoxy.ModelCollector

/** The space row's builder, as the controllers' `spaceModel { }` blocks set it up. */
class SpaceModelBuilder(val model: SpaceViewModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun height(height: Int) { model.setHeight(height) }
}

/** Adds a SpaceViewModel (an empty row of a fixed height), set up by [block], to the models being built. */
inline fun ModelCollector.spaceModel(block: SpaceModelBuilder.() -> Unit) {
    add(SpaceModelBuilder(SpaceViewModel()).apply(block).model)
}
