package app.booking.verification

import app.model.PaymentMethod

/**
 * Ignores the gateway it is given; used as the dialog's remove callback.
 */
class DiscountItemClickAction : (PaymentMethod.PaymentGateway.NamedGateway) -> Unit {
    override fun invoke(_namedGateway: PaymentMethod.PaymentGateway.NamedGateway) {
        // No-op for preview
    }
}
