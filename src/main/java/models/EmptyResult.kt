package models

import model.NavResult

/** Written (it stands nowhere): a result left for the screen below that carries nothing but its key. */
class EmptyResult : NavResult()
