package section

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelCollector
import ir.cyvimex.app.R

/**
 * A section of a list (the factor's rows): the models that [addModel] gives, stacked in
 * section_wrapper_view's card.
 */
class SectionWrapperViewModel : EpoxyModelGroup(R.layout.section_wrapper_view) {
    public override fun addModel(model: EpoxyModel<*>) = super.addModel(model)
}

/** Adds a section built by [block] (its id and its models). */
fun ModelCollector.sectionWrapperView(block: SectionWrapperViewModel.() -> Unit) {
    add(SectionWrapperViewModel().apply(block))
}
