package resource

import app.common.result.AppError
import core.errorMessage

/** The words that the wallet screens show for [this] error. */
fun AppError.getErrorText(): String = errorMessage(this)
