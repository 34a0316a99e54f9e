package model

/** Written (it stands nowhere): the payload of a registration step's saved event. */
object SaveSuccess
