/*
 * Supplies an Epoxy row whose view is built in code. The chained setters record the booking's
 * state and the expanded flag. bind then pushes both into the BookingParamsView, locks it
 * read-only and calls updateViews after every field is set.
 */
package bookingparam

import android.view.View
import android.view.ViewGroup
import booking2.BookingParamStateModel
import booking2.BookingParamsView
import com.airbnb.epoxy.EpoxyModel

/**
 * A booking's dates and guests in its detail (HostingDetailController's row): the read-only
 * BookingParamsView of [state]; [expanded] shows the guests' part too.
 */
class BookingParamEpoxyModel : EpoxyModel<BookingParamsView>() {
    private var expanded = false
    private var state: BookingParamStateModel? = null

    /**
     * onMutation is called before the field is written, so Epoxy can check that the model is still
     * open to change.
     */
    fun expanded(expanded: Boolean) = apply { onMutation(); this.expanded = expanded }

    fun state(state: BookingParamStateModel) = apply { onMutation(); this.state = state }

    override fun buildView(parent: ViewGroup): View = BookingParamsView(parent.context)

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("The view is built in code.")

    override fun getViewType(): Int = 0

    override fun bind(view: BookingParamsView) {
        view.model = state
        view.hidePersonsSection = !expanded
        view.readOnly = true
        view.updateViews()
    }

    /**
     * Epoxy compares models to decide which rows to rebind, so expanded and state both take part
     * here and in hashCode.
     */
    override fun equals(other: Any?) =
        other is BookingParamEpoxyModel && super.equals(other) && expanded == other.expanded && state == other.state

    override fun hashCode() = (super.hashCode() * 31 + expanded.hashCode()) * 31 + state.hashCode()
}
