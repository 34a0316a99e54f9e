package core

import app.common.result.AppError
import app.common.result.toMessage

/** Written (it stands nowhere): a load's state as a screen shows it. */
sealed class Resource<out T> {
    object Idle : Resource<Nothing>()

    class Loading<out T> : Resource<T>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure<out T>(val error: AppError) : Resource<T>()

    fun dataOrNull(): T? = (this as? Success<T>)?.data
}

/** The text that tells the user of [error]. */
fun errorMessage(error: AppError): String = error.toMessage()
