/*
 * Declares the Retrofit endpoints for room search: running a search, loading province and search
 * filters, fetching the calendar and fetching the search page config. Every call suspends and
 * returns its payload inside the project's Result type.
 */
package search.network

import app.common.result.Result
import ir.cyvimex.search_v2.data.model.DayInfo
import ir.cyvimex.search_v2.data.model.ProvinceItemDto
import ir.cyvimex.search_v2.data.model.RoomListDto
import ir.cyvimex.search_v2.data.model.SearchFiltersDto
import ir.cyvimex.search_v2.data.model.SearchResultPageConfigDto
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

interface SearchService {
    /**
     * The body is sent as it is, so callers must serialize the filters themselves.
     */
    @POST("api/v3/RoomSearch/SearchRooms")
    suspend fun searchRooms(@Body searchFilterDto: RequestBody): Result<RoomListDto>

    @GET("api/v1/Rooms/GetProvinceFilters")
    suspend fun getProvinceFilters(
        @Query("searchType") searchType: String,
        @Query("code") regionCode: String
    ): Result<List<ProvinceItemDto>>

    /**
     * provinceCode is sent as cityCodes and stateCode as stateCodes; the filter travels as a
     * string query value.
     */
    @GET("api/v3/RoomSearch/GetSearchFilter")
    suspend fun getSearchFilter(
        @Query("boxCode") boxCode: String,
        @Query("cityCodes") provinceCode: String,
        @Query("stateCodes") stateCode: String,
        @Query("filter") searchFilterDto: String
    ): Result<SearchFiltersDto>

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("api/v1/Calendar/GetCalendar")
    suspend fun getCalendar(
        @Query("startDate") startDate: Date?,
        @Query("endDate") endDate: Date?
    ): Result<List<DayInfo>>

    /**
     * Both path values are placed inside the OData key segment of the URL.
     */
    @GET("odata/Cyvimex/RoomSearchConfig/GetSearchPageConfig(code='{searchCode}',searchType=Cyvimex.Model.Enum.SearchType'{searchType}')")
    suspend fun getSearchPageConfig(
        @Path("searchType") searchType: String,
        @Path("searchCode") searchCode: String?
    ): Result<SearchResultPageConfigDto>
}
