package resource

import app.common.result.AppError
import core.errorMessage

/**
 * Written (it stands nowhere): what the comment form loads or sends: nothing yet, under way, its
 * value, or its error.
 */
sealed class Resource<out T> {
    object Idle : Resource<Nothing>()
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Failure(val error: AppError) : Resource<Nothing>()
}

/** The words that the comment screens show for [this] error. */
fun AppError.getCommentErrorMessage(): String = errorMessage(this)
