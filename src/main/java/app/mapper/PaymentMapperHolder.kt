/*
 * Wraps one PaymentMapper in a read-only constructor property and adds no behaviour.
 */
package app.mapper

class PaymentMapperHolder(val paymentMapper: PaymentMapper)
