/*
 * Gateway click handler that ignores its argument, for places that require a callback.
 */
package app.booking.verification

import app.model.PaymentMethod

class DiscountItemClickAction : (PaymentMethod.PaymentGateway) -> Unit {
    override fun invoke(_namedGateway: PaymentMethod.PaymentGateway) {
        // No-op for preview
    }
}
