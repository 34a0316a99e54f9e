package results

import app.common.result.AppError

/** Written (it stands nowhere): a request's state as the wallet screens show it. */
sealed class RequestResult<out T> {
    object Idle : RequestResult<Nothing>()
    class Loading<out T> : RequestResult<T>()
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Failure<out T>(val error: AppError) : RequestResult<T>()
}

/**
 * Written (it stands nowhere): a paged list as the wallet screens show it: the items loaded so far,
 * and whether a page is loading, failed, or was the last one ([Loaded.hasMore]).
 */
sealed class PagedResult<out T> {
    abstract val items: List<T>

    /** The page that a load asks for next: the loaded items' count over [PAGE_SIZE]. */
    val nextPage: Int get() = items.size / PAGE_SIZE

    fun items(): List<T> = items

    /** The same state with no items, so that a reload starts from a fresh list. */
    fun reset(): PagedResult<T> = Idle()

    class Idle<out T> : PagedResult<T>() {
        override val items: List<T> get() = emptyList()
    }

    data class Loading<out T>(override val items: List<T>) : PagedResult<T>()

    data class Loaded<out T>(override val items: List<T>, val hasMore: Boolean) : PagedResult<T>()

    data class Failed<out T>(override val items: List<T>, val error: AppError) : PagedResult<T>()

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** A one-time value (a request's outcome), handled once. */
typealias OneTimeEvent<T> = app.common.result.ConsumableEvent<T>
