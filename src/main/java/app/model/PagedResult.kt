package app.model

/**
 * One page of a paged list and the server's count of all items.
 */
data class PagedResult<T>(
    val data: List<T>,
    val totalItemsCount: Int,
)
