package common

import app.common.result.AppError
import core.errorMessage

/** Written (it stands nowhere): the words that the comment screens show for an error. */
object ErrorMessages {
    fun fromError(error: AppError): String = errorMessage(error)
}
