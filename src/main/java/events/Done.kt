package events

/** Written (it stands nowhere): the payload of a step's done event. */
object Done
