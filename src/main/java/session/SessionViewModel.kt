package session

/** The booking check's view model, built as app.session.Session. */
typealias SessionViewModel = app.session.Session
