package app.calendar

// Bound reference to the given action's invoke.
internal fun boundInvoke(action: () -> Unit): () -> Unit = action::invoke
