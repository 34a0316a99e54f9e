package ir.cyvimex.booking

import app.model.PaymentMethod

/**
 * Forwards the tapped gateway unchanged to the view model's select.
 */
class BookingEventReference(private val bookingState: BookingFlowViewModel) :
    (PaymentMethod.PaymentGateway) -> Unit {
        override fun invoke(p0: PaymentMethod.PaymentGateway) {
            bookingState.select(p0)
        }
    }
