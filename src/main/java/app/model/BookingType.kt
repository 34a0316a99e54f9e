package app.model

/**
 * What a payment is for: it chooses the gateways offered and the factor that is shown.
 */
enum class BookingType {
    ChargeWallet,
    BookingPayment,
    InvoiceBookings,
    NormalBookings,
}
