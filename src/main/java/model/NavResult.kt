package model

import java.io.Serializable

/** Written (it stands nowhere): a result that a screen leaves for the one below it, read back by its key. */
abstract class NavResult : Serializable
