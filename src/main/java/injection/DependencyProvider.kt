package injection

/** The booking check's name for the user info's provider. */
typealias DependencyProvider = app.booking.viewmodel.UserInfoHolder
