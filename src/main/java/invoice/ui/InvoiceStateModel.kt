/*
 * Immutable values an invoice row displays: nights, total, discount and host share.
 */
package invoice.ui

data class InvoiceStateModel(
    val stayNights: Int,
    val totalAmount: Double,
    val discountAmount: Double,
    val hostShareAmount: Double,

    )
