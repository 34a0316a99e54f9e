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
 * The search service: every call suspends and answers a Result.
 */
interface RemoteService {
    suspend fun fetchPage(pageName: String, boxCode: String): Result<SearchResultPageConfig>

    suspend fun fetchByDateRange(start: Date, end: Date): Result<List<MonthEntity<SimpleDayEntity>>>

    suspend fun fetchDetail(boxCode: String, lang: String): Result<List<Province>>

    suspend fun submitForm(
        boxCode: String?,
        cities: String?,
        cityTag: String?,
        stateCodes: String?,
        filters: List<Pair<String?, Any?>>?
    ): Result<List<FilterItem>>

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
