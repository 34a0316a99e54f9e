package ir.cyvimex.booking

import app.model.PaymentMethod

/**
 * Forwards the tapped gateway unchanged to the view model's selectGateway.
 */
class BookingEventReference(private val bookingState: BookingViewModel) :
    (PaymentMethod.PaymentGateway) -> Unit {
        override fun invoke(p0: PaymentMethod.PaymentGateway) {
            bookingState.selectGateway(p0)
        }
    }
