package ir.cyvimex.data.model

import java.io.Serializable

/** Written (it stands nowhere): the mark that a screen leaves on the previous entry when it changed what that entry shows. */
class ChangeEvent : Serializable
