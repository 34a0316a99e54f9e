package model

/** Written (it stands nowhere): the room registration's step that a new room starts on. */
enum class RegistrationStep { Specifications }
