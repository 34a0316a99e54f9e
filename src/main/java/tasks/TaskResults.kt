package tasks

import app.common.result.AppError
import app.common.result.Result
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * Waits for the task and gives its result as a [Result]: Success with the task's value, or
 * Failure with the message of the exception that it failed with.
 */
suspend fun <T> Task<T>.awaitResult(): Result<T> =
    try {
        Result.Success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(AppError.MessageError(e.message ?: e.javaClass.name))
    }
