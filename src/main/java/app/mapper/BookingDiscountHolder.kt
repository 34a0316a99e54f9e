/*
 * Bundles a DiscountListMapper and a CancellationMethodMapper as two read-only constructor
 * properties.
 */
package app.mapper

class BookingDiscountHolder(
    val bookingDiscountMapper: DiscountListMapper,
    val cancellationMethodMapper: CancellationMethodMapper,
)
