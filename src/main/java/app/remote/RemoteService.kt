/*
 * Declares the suspending contract for the search backend, which covers page config, month
 * calendars over a date range, province details, filter submission and paged room results. Beside
 * each typed member sits a member with the same parameter shape that returns Any?, so a caller of
 * that member must check and cast what it gets.
 */
package app.remote

import app.common.result.Result
import app.common.result.UInt
import app.filter.FilterItem
import app.filter.Province
import app.filter.Room2
import app.filter.SearchResultPageConfig
import app.model.MonthEntity
import app.model.PaginationEntity
import app.model.SimpleDayEntity
import java.util.Date

/**
 * The search service: every call suspends. The members its callers call answer a Result; the
 * first commit's names beside them answer the same value untyped.
 */
interface RemoteService {
    /**
     * Takes the same two strings as fetchPage but promises no result type.
     */
    suspend fun getByPair(first: String, second: String): Any?
    suspend fun fetchPage(pageName: String, boxCode: String): Result<SearchResultPageConfig>

    /**
     * Same date pair as fetchByDateRange, with an untyped answer.
     */
    suspend fun getByDateRange(from: Date, to: Date): Any?

    suspend fun fetchByDateRange(start: Date, end: Date): Result<List<MonthEntity<SimpleDayEntity>>>

    suspend fun sendPair(first: String, second: String): Any?

    suspend fun fetchDetail(boxCode: String, lang: String): Result<List<Province>>

    /**
     * Mirrors submitForm's shape, but these strings are non-null and items is star-projected, so a
     * list of any element type is accepted.
     */
    suspend fun sendWithItems(
        first: String,
        second: String,
        third: String,
        fourth: String,
        items: List<*>
    ): Any?

    suspend fun submitForm(
        boxCode: String?,
        cities: String?,
        cityTag: String?,
        stateCodes: String?,
        filters: List<Pair<String?, Any?>>?
    ): Result<List<FilterItem>>

    /**
     * Mirrors submitBooking's seven parameters, but here every string is non-null where
     * submitBooking allows null.
     */
    suspend fun sendWithItemsAndPagination(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
        items: List<*>,
        pagination: PaginationEntity
    ): Any?

    suspend fun submitBooking(
        boxCode: String?,
        cities: String?,
        cityTag: String?,
        stateCodes: String?,
        filter: String?,
        filters: List<FilterItem>?,
        page: PaginationEntity
    ): Result<Triple<List<Room2>, Int, UInt>>
}
