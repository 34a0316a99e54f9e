package state

import app.common.result.AppError
import app.common.result.toMessage

/** Written (it stands nowhere): a single load as the wallet shows it. */
sealed class LoadState<out T> {
    object Initial : LoadState<Nothing>()
    object Loading : LoadState<Nothing>()
    data class Success<out T>(val data: T) : LoadState<T>()
    data class Error(val message: String) : LoadState<Nothing>()

    fun dataOrNull(): T? = (this as? Success<T>)?.data
}

/**
 * Written (it stands nowhere): a paged list as the wallet shows it: the items loaded so far, and
 * whether a page loads, failed, or was the last one ([Loaded.hasMore]).
 */
sealed class PagedListState<out T> {
    abstract val items: List<T>

    /** Another page may be asked for: none loads now and the last one was not the end. */
    val canLoadMore: Boolean get() = this is Failed || (this is Loaded && hasMore)

    /** The page after the loaded items. */
    val nextPage: Int get() = items.size / PAGE_SIZE

    class Initial<out T> : PagedListState<T>() {
        override val items: List<T> get() = emptyList()
    }

    data class Loading<out T>(override val items: List<T>) : PagedListState<T>()

    data class Loaded<out T>(override val items: List<T>, val hasMore: Boolean) : PagedListState<T>()

    data class Failed<out T>(override val items: List<T>, val error: AppError) : PagedListState<T>()

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The words that tell the user of an error. */
object ErrorFormatter {
    fun format(error: AppError): String = error.toMessage()
}
