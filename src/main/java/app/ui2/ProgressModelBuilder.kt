package app.ui2

import com.airbnb.epoxy.ModelCollector

/** Adds a ProgressViewModel, set up by [block], to the models being built. */
internal inline fun ModelCollector.progressView(block: ProgressViewModel.() -> Unit) {
    add(ProgressViewModel().apply(block))
}
