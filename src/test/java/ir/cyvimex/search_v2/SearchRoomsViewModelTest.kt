/*
 * Runs the search screen's view model against a local HTTP server from `api`, with a real Retrofit
 * client, a real search repository and a proxy in place of the listing repository. `viewModel`
 * wires these into the use cases, passes them through `SearchRoomsFactoryProvider`, and creates
 * the model for one request. The test then blocks on `uiState` until a fully loaded state appears
 * and checks it. Each test swaps `Dispatchers.Main` for a single-thread executor first and
 * restores it afterwards.
 */
package ir.cyvimex.search_v2

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.common.result.Result2
import app.converter.DateConverterFactory
import app.deeplink.PlpScreen
import app.filter.FilterItem
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.remote.network.EitherCallAdapterFactory
import app.repository2.ListingRepository2
import app.search.remote.SearchRepositoryImpl
import app.search.ui.SearchRoomsDependencies
import app.search.ui.SearchRoomsFactoryProvider
import app.search.ui.SearchRoomsViewModel
import app.search.ui.SearchState
import app.usecase.GetCalendarDataUseCase
import app.usecase.GetProvinceFiltersUseCase
import app.usecase.GetQuickFiltersUseCase
import app.usecase.GetSearchFiltersUseCase
import app.usecase.GetSearchPageConfigUseCase
import app.usecase.SearchRoomsUseCase
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import search.network.SearchService
import stubs.server.ApiStandInRule

/** The search screen's view model searches the API stand-in through the use cases, as SearchComponent builds it. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SearchRoomsViewModelTest {
    @get:Rule val api = ApiStandInRule()
    /**
     * This thread backs `Dispatchers.Main`, so the view model's coroutines keep running while the
     * test thread is blocked in `runBlocking`.
     */
    private val main = Executors.newSingleThreadExecutor()

    /**
     * This must run before `viewModel()` builds anything that dispatches to Main.
     */
    @Before fun setUp() = Dispatchers.setMain(main.asCoroutineDispatcher())

    @After fun tearDown() {
        // Main is reset before the executor shuts down, so nothing dispatches to a stopped
        // executor.
        Dispatchers.resetMain()
        main.shutdown()
    }

    private fun viewModel(request: PlpScreen.SearchRequest): SearchRoomsViewModel {
        // The property is set before `AppOptionsImpl` is built and asked for `apiBaseUrl()` below.
        System.setProperty("cyvimex.api.baseUrl", api.baseUrl)
        // Moshi returns this registered adapter for `Date`, so `DateConverterFactory` and the JSON
        // bodies share one date format.
        val moshi = Moshi.Builder().add(Date::class.java, DateJsonAdapter()).build()
        val options = AppOptionsImpl()
        // Retrofit asks converter factories in the order they are added, so `DateConverterFactory`
        // is asked before the general Moshi converter.
        val retrofit = Retrofit.Builder().baseUrl(options.apiBaseUrl()).client(OkHttpClient())
            .addConverterFactory(DateConverterFactory(moshi.adapter(Date::class.java)))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
        val search = SearchRepositoryImpl(retrofit.create(SearchService::class.java), ImageUrlProvider(options))
        // The room repository answers only what the search screen asks of it: favourites and quick filters.
        val favorites = MutableStateFlow(setOf(600L))
        // Any method other than the two named throws `UnsupportedOperationException`, so an
        // unexpected call fails the test. Room 600 in `favorites` is what `favoriteRooms` must
        // equal later.
        val rooms = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository2::class.java)) { _, method, _ ->
            when (method.name) {
                "getFavoriteRoomIds" -> favorites
                "fetchQuickFilters" -> Result.Success(emptyList<Any>())
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ListingRepository2
        // All search use cases share the one `search` repository, and the quick-filter use case
        // goes through the proxy.
        val deps = SearchRoomsDependencies(
            Provider { GetSearchFiltersUseCase(search) }, Provider { GetCalendarDataUseCase(search) },
            Provider { SearchRoomsUseCase(search) }, Provider { GetProvinceFiltersUseCase(search) },
            Provider { GetQuickFiltersUseCase(rooms) }, Provider { GetSearchPageConfigUseCase(search) },
            Provider { rooms }, Provider { UserInfoProvider(ApplicationProvider.getApplicationContext()) })
        // `create` runs on the executor behind Main, and the test thread waits for the view model
        // it returns.
        return runBlocking(main.asCoroutineDispatcher()) { SearchRoomsFactoryProvider(deps).create(request) }
    }

    /**
     * `first(done)` collects states until one satisfies `done`. If none does within 10,000 ms,
     * `withTimeout` throws and the test fails.
     */
    private fun SearchRoomsViewModel.awaitState(done: (SearchState) -> Boolean): SearchState =
        runBlocking { withTimeout(10_000) { uiState.first(done) } }

    @Test fun aCityLandingSearchesTheCityForTheParty() {
        val vm = viewModel(PlpScreen.SearchRequest(landing = PlpScreen.SearchRequest.LandingType.CityLanding("ramsar"), personCount = 5))

        // The state is checked only once the room count, the room items and the calendar data are
        // all present in the same emission.
        val state = vm.awaitState { it.roomCount > 0 && it.rooms.getItems().isNotEmpty() && it.calendarData is Result2.Ok }

        assertEquals(listOf(600L), state.rooms.getItems().map { it.roomId })   // the only ramsar room for 5 guests
        assertEquals("ramsar", state.cityCode)
        assertTrue(state.pageTitle.isNotEmpty())
        assertEquals(false, state.includeAroundLocations)                   // the page says DefaultIsOff
        // `getOrNull()!!` throws if the filters did not load.
        assertTrue(state.filters.getOrNull()!!.any { it is FilterItem.RangeSliderItem })
        assertEquals(setOf(600L), state.favoriteRooms)
    }
}
