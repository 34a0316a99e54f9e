package app.ui2

import com.airbnb.epoxy.ModelCollector

/** Adds a DividerViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.divider(block: DividerViewModel.() -> Unit) {
    add(DividerViewModel().apply(block))
}
