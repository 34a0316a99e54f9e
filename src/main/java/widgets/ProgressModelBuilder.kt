package widgets

import app.ui2.ProgressViewModel
import com.airbnb.epoxy.ModelCollector

/** Adds a ProgressViewModel (a spinner row), set up by [block], to the models being built. */
internal fun ModelCollector.progress(block: ProgressViewModel.() -> Unit) {
    add(ProgressViewModel().apply(block))
}
