/*
 * Puts an invoice state into an Epoxy row whose view is built in code rather than inflated from a
 * layout, so no layout id exists. The setter calls onMutation before storing the state, and
 * equality and hash include the state, so a changed state makes Epoxy rebind the row.
 */
package invoice

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import invoice.ui.InvoiceStateModel
import invoice.ui.InvoiceView

/** A booking's invoice in its detail (HostingDetailController's row): InvoiceView of [model]. */
class InvoiceEpoxyModel : EpoxyModel<InvoiceView>() {
    private var model: InvoiceStateModel? = null

    fun model(model: InvoiceStateModel) = apply { onMutation(); this.model = model }

    override fun buildView(parent: ViewGroup): View = InvoiceView(parent.context)

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code.")

    override fun getViewType(): Int = 0

    override fun bind(view: InvoiceView) {
        // With no state set, bind leaves the view as it was.
        model?.let {
            view.model = it
            view.bindModel()
        }
    }

    override fun equals(other: Any?) = other is InvoiceEpoxyModel && super.equals(other) && model == other.model

    override fun hashCode() = super.hashCode() * 31 + model.hashCode()
}
