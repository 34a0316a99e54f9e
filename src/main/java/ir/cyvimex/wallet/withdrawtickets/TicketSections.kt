package ir.cyvimex.wallet.withdrawtickets

import com.airbnb.epoxy.EpoxyModel
import section.SectionWrapperViewModel

/** The models of a ticket's section, in order. */
fun SectionWrapperViewModel.models(vararg models: EpoxyModel<*>) = models.forEach(::addModel)
