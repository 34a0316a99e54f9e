/*
 * Checks the search repository against the server that ApiStandInRule runs for each test, using a
 * Retrofit built in this class. Every test gets a new repository from repository(), which points
 * the API base URL at that server before building the client. Most tests call the repository
 * through a use case's remoteService and unwrap a Result.Success, so any other result fails on the
 * cast. The tests cover filter items, applied filters, room search, page config, provinces and
 * calendar months. The last test checks TimestampDate's Persian date conversion on its own, with
 * no network.
 */
package app.search.remote

import app.common.result.Result
import app.converter.DateConverterFactory
import app.filter.FilterItem
import app.model.PaginationEntity
import app.options.AppOptionsImpl
import app.remote.network.EitherCallAdapterFactory
import app.usecase.GetCalendarDataUseCase
import app.usecase.GetProvinceFiltersUseCase
import app.usecase.GetSearchFiltersUseCase
import app.usecase.GetSearchPageConfigUseCase
import app.usecase.SearchRoomsUseCase
import app.util.date.TimestampDate
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import search.network.SearchService
import stubs.server.ApiStandInRule

/** The search service's filters and rooms, read from the API stand-in through the app's Retrofit. */
class SearchFiltersTest {
    /**
     * A new rule instance is made per test, so each repository() call sees that test's base URL.
     */
    @get:Rule val api = ApiStandInRule()

    /**
     * Builds the whole client chain: base URL property, Moshi with a Date adapter, Retrofit,
     * SearchService, then SearchRepositoryImpl.
     */
    private fun repository(): SearchRepositoryImpl {
        // Set before AppOptionsImpl is created and asked for apiBaseUrl() below, so the order of
        // these two steps matters.
        System.setProperty("cyvimex.api.baseUrl", api.baseUrl)
        // The same Date adapter is handed to DateConverterFactory below, so Date values are
        // formatted the same way in bodies and in other converted values.
        val moshi = Moshi.Builder().add(Date::class.java, DateJsonAdapter()).build()
        val options = AppOptionsImpl()
        // As di.network.RetrofitProvider builds it
        val retrofit = Retrofit.Builder().baseUrl(options.apiBaseUrl()).client(OkHttpClient())
            .addConverterFactory(DateConverterFactory(moshi.adapter(Date::class.java)))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
        // ImageUrlProvider takes the same options object as Retrofit.
        return SearchRepositoryImpl(retrofit.create(SearchService::class.java), ImageUrlProvider(options))
    }

    @Test fun filtersComeFromTheApiAsFilterItems() = runBlocking {
        val useCase = GetSearchFiltersUseCase(repository())

        // The search text is empty and the city is tehran; the remaining arguments are null.
        val items = (useCase.remoteService.submitForm("", "tehran", null, null, null) as Result.Success).value

        val price = items.filterIsInstance<FilterItem.RangeSliderItem>().single()
        assertEquals("minPrice", price.minName)
        // With no filter applied, selectedValue must equal the whole 0 to 50,000,000 range.
        assertEquals(0f..50_000_000f, price.valueRange)
        assertEquals(price.valueRange, price.selectedValue)          // nothing applied: the whole range
        assertEquals(20, items.filterIsInstance<FilterItem.NumberSelector>().single().maximumSelectableNumber)
        assertEquals(listOf(1, 2, 3, 4), items.filterIsInstance<FilterItem.RadioGroup>().single().items.map { it.value })
        val types = items.filterIsInstance<FilterItem.Checkbox>().first { it.sectionName == "roomTypes" }
        assertEquals(4, types.items.size)
        assertTrue(types.getCheckedItems().isEmpty())
    }

    @Test fun appliedFiltersMarkTheirItems() = runBlocking {
        // Values come in mixed types: a numeric string, an Int, a Boolean and a comma-joined list.
        // The repository has to read each one into its matching item.
        val applied = listOf<Pair<String?, Any?>>("minPrice" to "1000", "bedRoom" to 2, "isInstant" to true, "roomTypes" to "1,3")

        // This calls the repository directly, with no use case in between, and passes no city.
        val items = (repository().submitForm("", null, null, null, applied) as Result.Success).value

        // Only the lower bound moves to 1000. The upper bound stays at the range maximum, since no
        // maxPrice was applied.
        assertEquals(1000f..50_000_000f, items.filterIsInstance<FilterItem.RangeSliderItem>().single().selectedValue)
        assertEquals(listOf(2), items.filterIsInstance<FilterItem.RadioGroup>().single().items.filter { it.isSelected }.map { it.value })
        assertTrue(items.filterIsInstance<FilterItem.SwitchGroup>().single().items.single().isChecked)
        val types = items.filterIsInstance<FilterItem.Checkbox>().first { it.sectionName == "roomTypes" }
        assertEquals(listOf(1.0, 3.0), types.getCheckedItems().map { it.value })  // "1,3" counts as 1 and 3
    }

    @Test fun searchSendsTheFiltersAndMapsTheRooms() = runBlocking {
        val filters = listOf(FilterItem.City(cities = listOf("tehran", "ramsar")), FilterItem.PersonCount(5))
        val useCase = SearchRoomsUseCase(repository())

        // Only the room list and the count are read; the third component is ignored.
        val (rooms, count, _) = (useCase.remoteService.submitBooking(null, null, null, null, null, filters, PaginationEntity(10, 0))
            as Result.Success).value

        assertEquals(1, count)                                        // tehran holds 4, ramsar 6 guests
        assertEquals(600L, rooms.single().roomId)
        assertEquals(3, rooms.single().bedRoomCount)
        // The !! fails the test if the room has no media titles at all.
        assertFalse(rooms.single().roomMediaTitles!!.mainImageTitle.isEmpty())
    }

    @Test fun pageConfigAndProvincesOfASearch() = runBlocking {
        // One repository serves both use cases here.
        val repository = repository()

        val page = (GetSearchPageConfigUseCase(repository).remoteService.fetchPage("City", "ramsar") as Result.Success).value
        val provinces = (GetProvinceFiltersUseCase(repository).remoteService.fetchDetail("City", "ramsar") as Result.Success).value

        assertEquals(false, page.includeAroundLocations)              // "DefaultIsOff"
        assertTrue(page.title!!.isNotEmpty())
        // single fails if ramsar appears in no province or in more than one.
        val ramsar = provinces.flatMap { it.cities.orEmpty() }.single { it.code == "ramsar" }
        assertEquals(1, ramsar.roomCount)
    }

    @Test fun calendarMonthsAreThePersianMonthsOfTheRange() = runBlocking {
        // clear() zeroes every field first, so each date is local midnight with no leftover time
        // or milliseconds.
        fun date(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.time

        val months = (GetCalendarDataUseCase(repository()).remoteService.fetchByDateRange(date(2025, 3, 19), date(2025, 4, 22))
            as Result.Success).value

        // 19 March 2025 is 29 Esfand 1403, because line-123's check puts 20 March on 1403/12/30.
        // So the range spans month 12 of 1403 and months 1 and 2 of 1404, and each id reads as
        // year times 100 plus month.
        assertEquals(listOf(140312L, 140401L, 140402L), months.map { it.id })
        // Esfand contributes only its last two days, 29 and 30, since the range starts on the
        // 29th.
        assertEquals(listOf(29, 30), months[0].days.map { it.day })
        assertEquals("اسفند", months[0].name)
        // The week starts on Saturday at 0, so Sunday is 1 and Wednesday is 4.
        assertEquals(4, months[0].weekOffset)                          // 19 March 2025 is a Wednesday
        // Farvardin lies wholly inside the range (21 March to 20 April), so all 31 of its days are
        // present.
        assertEquals(31, months[1].days.size)
        assertTrue(months[1].days.first().data.isHoliday)              // 1 Farvardin 1404 fell on a Friday
        // Index 2 is the third day of Farvardin.
        assertFalse(months[1].days[2].data.isHoliday)
    }

    @Test fun persianDatesOfTheCalendar() {
        // Each time is set to 10:30 local time, which is why hour reads 10 below.
        fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d, 10, 30) }.timeInMillis
        val nowruz = TimestampDate(day(2025, 3, 21))
        assertEquals(listOf(1404, 1, 1), listOf(nowruz.year, nowruz.month, nowruz.day))
        assertEquals(6, TimestampDate.getDayOfWeek(nowruz))              // a Friday: the week starts on Saturday
        val lastOfLeapYear = TimestampDate(day(2025, 3, 20))
        assertEquals(listOf(1403, 12, 30), listOf(lastOfLeapYear.year, lastOfLeapYear.month, lastOfLeapYear.day))
        assertEquals("مهر", TimestampDate(day(2024, 10, 1)).monthName())
        assertEquals(10, nowruz.hour)
    }
}
