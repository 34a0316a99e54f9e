package app.data.source

import app.model.SearchAutoCompleteEntity

/**
 * Every call suspends and returns Any?, so callers must cast the result.
 */
interface PageRemoteSource {
    suspend fun syncPage(entry: SearchAutoCompleteEntity): Any?

    suspend fun fetchLatestPage(): Any?

    suspend fun fetchPageDetails(): Any?
}
