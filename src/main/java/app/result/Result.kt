/*
 * Holds either a value or a failure whose message is wrapped as an AppError.MessageError.
 */
package app.result

import app.common.result.AppError

sealed class Result<out T> {

    class Success<out T>(val value: T): Result<T>()

    class Failure<out T>(message: String): Result<T>() {
        val error: AppError.MessageError = AppError.MessageError(message)
    }

}
