package app.usecase

import app.repository2.BookingRepository

/**
 * The booking preview's use case (the price of a stay before it is booked), on the booking
 * repository that the DI graph hands it.
 */
class GetBookingPreviewUseCase(val repository: BookingRepository)
