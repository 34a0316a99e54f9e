package injection

/** The booking check's name for the booking repository's provider. */
typealias IndexedDependencyProvider = app.booking.viewmodel.BookingComponent
