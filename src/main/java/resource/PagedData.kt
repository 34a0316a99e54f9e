package resource

import app.common.result.AppError

/**
 * Written (it stands nowhere): a list loaded page by page, with the items loaded so far in each
 * state: loading the next page, loaded (with [Success.hasMore] when another page may follow), or
 * failed on the last page asked for.
 */
sealed class PagedData<T>(private val items: List<T>) {
    fun items(): List<T> = items

    class Loading<T>(items: List<T>) : PagedData<T>(items)
    class Success<T>(items: List<T>, val hasMore: Boolean) : PagedData<T>(items)
    class Error<T>(items: List<T>, val error: AppError) : PagedData<T>(items)
}
