/*
 * Builds a Retrofit API with the app's date converter over DateJsonAdapter and inspects the
 * requests it creates. The requests are never executed. Each method puts the same date in a
 * different place: a query, a path marked with ParamQualifier, or a header. Comparing them shows
 * where the JSON quotes are dropped.
 */
package app

import app.converter.DateConverterFactory
import app.converter.ParamQualifier
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** Dates in URLs: the app's Retrofit converter writes them as the API's JSON date, unquoted in a query. */
class DateQueryConverterTest {
    interface Api {
        @GET("days") fun byQuery(@Query("from") from: Date, @Query("count") count: Long): Call<Unit>
        @GET("days/{day}") fun byPath(@Path("day") @ParamQualifier day: Date): Call<Unit>
        @GET("days") fun byHeader(@Header("X-Day") day: Date): Call<Unit>
    }

    /**
     * request() only builds each call, so the base URL just has to parse.
     */
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(DateConverterFactory(DateJsonAdapter() as com.squareup.moshi.JsonAdapter<Date>))
            .build().create(Api::class.java)
    private val day = Date(1_700_000_000_000L) // 2023-11-15T01:43:20+03:30

    @Test fun queryAndQualifiedDatesLoseTheirQuotesOthersKeepThem() {
        val zone = TimeZone.getDefault()
        // The expected strings carry a fixed offset that depends on the default zone. The zone is
        // set for the assertions and restored in finally, so other tests keep their own.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try { assertUrls() } finally { TimeZone.setDefault(zone) }
    }

    private fun assertUrls() {
        val url = api.byQuery(day, 3).request().url
        assertEquals("2023-11-15T01:43:20+03:30", url.queryParameter("from"))
        assertEquals("3", url.queryParameter("count"))
        // The qualified path date is written without quotes, like the query date.
        assertEquals("/days/2023-11-15T01:43:20+03:30", api.byPath(day).request().url.encodedPath)
        // The header date has no qualifier and is not a query, so it keeps the JSON quotes.
        assertEquals("\"2023-11-15T01:43:20+03:30\"", api.byHeader(day).request().header("X-Day"))
    }
}
