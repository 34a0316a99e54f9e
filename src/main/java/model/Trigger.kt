package model

/** Written (it stands nowhere): the payload of an event that carries nothing. */
class Trigger
