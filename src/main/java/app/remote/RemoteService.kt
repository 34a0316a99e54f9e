package app.remote

import app.model.PaginationEntity
import java.util.Date

/**
 * Every call suspends and returns an untyped result, so callers must check or cast it, and null is
 * a permitted result.
 */
interface RemoteService {
    suspend fun getByPair(first: String, second: String): Any?

    suspend fun getByDateRange(from: Date, to: Date): Any?

    suspend fun sendPair(first: String, second: String): Any?

    suspend fun sendWithItems(
        first: String,
        second: String,
        third: String,
        fourth: String,
        items: List<*>
    ): Any?

    suspend fun sendWithItemsAndPagination(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
        items: List<*>,
        pagination: PaginationEntity
    ): Any?
}
