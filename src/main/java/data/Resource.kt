package data

import app.common.result.AppError

/** Written (it stands nowhere): a score screen's load: none yet, loading, loaded, failed. */
sealed class Resource<out T> {
    object Idle : Resource<Nothing>()
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val error: AppError) : Resource<Nothing>()
}
