/*
 * Turns a loaded list of rejection reasons into one Epoxy model per reason, and relays each row's
 * click, by reason id, to the listener given at construction.
 */
package ir.cyvimex.cyvetia.rejection

import com.airbnb.epoxy.TypedEpoxyController
import app.common.result.Result2
import app.rejection.RejectionReasonModel
import app.rejection.RejectionReasonStateModel
import app.rejection.RejectionReasonView

internal class RejectionController(
    private val listener: ReasonClickListener,
) : TypedEpoxyController<Result2<List<RejectionReasonStateModel>>>(),
    RejectionReasonView.OnReasonClickedListener {

    override fun buildModels(data: Result2<List<RejectionReasonStateModel>>?) {
        // A null result builds no models, and any result whose getOrNull returns null also adds
        // nothing.
        data ?: return

        data.getOrNull()?.forEach { reason ->
            val model = RejectionReasonModel()
            // Epoxy matches models between builds by this id, so it comes from the reason id.
            model.id(reason.reasonId)
            model.model(reason)
            // Each row reports clicks to this controller, which passes them on in onReasonClicked.
            model.listener(this@RejectionController)
            add(model)
        }
    }

    interface ReasonClickListener {
        fun onReasonClicked(reasonId: String)
    }

    override fun onReasonClicked(reasonId: String) {
        listener.onReasonClicked(reasonId)
    }
}
