/*
 * Declares suspending calls built around SearchAutoCompleteEntity and SearchSuggestionEntity; each
 * typed member follows an untyped Any? one, and triggerCacheRefresh returns Unit.
 */
package app.data.source

import app.common.result.Result
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchSuggestionEntity

/**
 * The local store of recent searches. Every call suspends.
 */
interface PageRemoteSource {
    /**
     * Takes the same entry as saveSelectedSearchItem.
     */
    suspend fun syncPage(entry: SearchAutoCompleteEntity): Any?
    suspend fun saveSelectedSearchItem(entry: SearchAutoCompleteEntity): Result<EmptySerializable>

    suspend fun fetchLatestPage(): Any?

    suspend fun getRecentSearches(): Result<SearchSuggestionEntity>

    suspend fun fetchPageDetails(): Any?

    suspend fun triggerCacheRefresh()
}
