package app.common.result

/**
 * A generic, immutable state container for paginated lists.
 *
 * @param T The type of items in the list.
 * @property items A LinkedHashMap to ensure insertion order and uniqueness by ID.
 * @property idResolver A function to get the unique ID from an item of type T.
 * @property hasMore True if more pages can be fetched from the source.
 * @property pageCount The number of pages that have been successfully fetched.
 */
sealed class PagedState<T> private constructor(
    private val items: LinkedHashMap<Long, T>,
    val idResolver: (T) -> Long,
    val hasMore: Boolean,
    val pageCount: Int = 0
) {
    /**
     * Initial state before any items have been fetched.
     */
    class InitialState<T>(idResolver: (T) -> Long) :
        PagedState<T>(items = linkedMapOf(), idResolver = idResolver, hasMore = true, pageCount = 0)

    /**
     * State when there is data to display.
     */
    class PopulatedState<T>(
        items: LinkedHashMap<Long, T>,
        idResolver: (T) -> Long,
        hasMore: Boolean,
        pageCount: Int
    ) : PagedState<T>(items, idResolver, hasMore, pageCount)

    /**
     * State indicating that loading has finished.
     */
    class LoadedState<T>(
        items: LinkedHashMap<Long, T>,
        idResolver: (T) -> Long,
        hasMore: Boolean,
        pageCount: Int
    ) : PagedState<T>(items, idResolver, hasMore, pageCount)

    /**
     * State indicating an error occurred during a load operation.
     * @property error Canonical error representation.
     */
    class ErrorState<T>(
        items: LinkedHashMap<Long, T>,
        idResolver: (T) -> Long,
        hasMore: Boolean,
        pageCount: Int,
        val error: AppError
    ) : PagedState<T>(items, idResolver, hasMore, pageCount) {
        constructor(
            items: LinkedHashMap<Long, T>,
            idResolver: (T) -> Long,
            hasMore: Boolean,
            pageCount: Int,
            message: String,
            code: Int
        ) : this(items, idResolver, hasMore, pageCount, AppError.MessageCodeError(message, code))
    }

    /**
     * Merges new data, avoiding duplicates based on the ID.
     */
    fun mergeData(newData: List<T>): PopulatedState<T> {
        // An empty page means the source is exhausted: hasMore becomes false and pageCount stays
        // unchanged.
        val isEmpty = newData.isEmpty()
        val finalHasMore = !isEmpty
        val finalPageCount = if (!isEmpty) pageCount + 1 else pageCount

        // If one page repeats an ID, the last item with that ID wins.
        val newDataMap = newData.associateBy { idResolver(it) }
        // Map plus keeps an existing key in its old position but takes the new value, and appends
        // unseen keys. Example: items with IDs 1, 2 merged with a page of IDs 2, 3 gives order 1,
        // 2, 3 with item 2 replaced, and pageCount 0 becomes 1.
        val mergedItems = (this.items + newDataMap) as LinkedHashMap<Long, T>

        return PopulatedState(
            items = mergedItems,
            idResolver = idResolver,
            hasMore = finalHasMore,
            pageCount = finalPageCount
        )
    }

    /**
     * Replaces the entire list with new data. Useful for pull-to-refresh scenarios.
     */
    fun replaceData(newData: List<T>): PopulatedState<T> {
        // Keeps the current hasMore and pageCount; only the items are swapped.
        val newItems = newData.associateBy { idResolver(it) } as LinkedHashMap<Long, T>
        return PopulatedState(
            items = newItems,
            idResolver = idResolver,
            hasMore = hasMore,
            pageCount = pageCount
        )
    }

    /**
     * The error state shares this state's items map rather than a copy, so items already loaded
     * stay available next to the error.
     */
    fun withError(code: Int, message: String): ErrorState<T> =
        ErrorState(
            items = this.items,
            idResolver = this.idResolver,
            hasMore = this.hasMore,
            pageCount = this.pageCount,
            error = AppError.MessageCodeError(message, code)
        )

    fun withError(error: AppError): ErrorState<T> =
        ErrorState(
            items = this.items,
            idResolver = this.idResolver,
            hasMore = this.hasMore,
            pageCount = this.pageCount,
            error = error
        )

    fun getItems(): List<T> = items.values.toList()

    fun hasItems(): Boolean = items.isNotEmpty()

    fun toLoaded(): LoadedState<T> = LoadedState(
        items = this.items,
        idResolver = this.idResolver,
        hasMore = this.hasMore,
        pageCount = this.pageCount
    )

    /**
     * Drops all items and restarts with hasMore true and pageCount 0, keeping only the ID
     * resolver.
     */
    fun toInitial(): InitialState<T> = InitialState(idResolver = this.idResolver)

    /**
     * Only a populated state is transformed; every other state is returned unchanged.
     */
    fun mapItems(transform: (T) -> T): PagedState<T> {
        return when (this) {
            is PopulatedState -> this.replaceData(this.getItems().map(transform))
            is LoadedState,
            is ErrorState,
            is InitialState -> this
        }
    }
}
