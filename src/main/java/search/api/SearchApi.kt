/*
 * Suspending search and suggestion requests, each returning an untyped result.
 */
package search.api

interface SearchApi {
    suspend fun requestSearch(
        searchKey: Long,
        type: String,
        sort: String,
        filters: String
    ): Any

    suspend fun requestSuggestions(type: Long): Any
}
