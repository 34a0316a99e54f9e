package bh

import app.common.result.AppError
import app.common.result.toMessage

/**
 * Written (it stands nowhere): a value as its load stands: loading, loaded ([Success.value]),
 * failed (its error's message through [Error.error]), or not asked for yet.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<T>(val value: T) : Resource<T>()
    data class Error(private val cause: AppError) : Resource<Nothing>() {
        fun error(): String = cause.toMessage()
    }
    object Idle : Resource<Nothing>()
}
