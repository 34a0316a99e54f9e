package ui.epoxy.models

import com.airbnb.epoxy.ModelCollector

/** Adds a SimpleItemViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.simpleItem(block: SimpleItemViewModel.() -> Unit) {
    add(SimpleItemViewModel().apply(block))
}
