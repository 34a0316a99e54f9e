package search.result

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.common.result.AppError
import app.common.result.ErrorDetails
import app.common.result.PagedState
import app.common.result.Result
import app.common.result.Result2
import app.config.AppConfigHolder
import app.housing.ui.ResultFilterState
import app.network.UserInfoProvider
import app.repository.RoomRepositoryImpl
import app.repository.standInRemoteSource
import app.repository2.RoomRepository
import app.data.source.PageRemoteSource
import app.model.EmptySerializable
import app.model.SearchSuggestionEntity
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule
import stubs.server.activeRooms
import stubs.server.int

/** The search-result list over the API stand-in: filters narrow the rooms, server defaults fill unset flags, a failed favorite is undone. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SearchResultViewModelTest {
    @get:Rule val api = ApiStandInRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A real thread, not a test dispatcher, so the view model progresses while the test thread
     * sleeps; it is shut down after Main is reset.
     */
    private val main = Executors.newSingleThreadExecutor()

    @Before fun setUp() = Dispatchers.setMain(main.asCoroutineDispatcher())

    @After fun tearDown() {
        Dispatchers.resetMain()
        main.shutdown()
    }

    /** The view model as the app builds it, over the stand-in; the host calendar is not part of this list: it answers with an error. */
    private fun viewModel(): SearchResultViewModel {
        val users = UserInfoProvider(app)
        // The local source answers with empty results; its sync and fetch methods reuse the save,
        // recent and refresh answers.
        val local = object : PageRemoteSource {
            override suspend fun saveSelectedSearchItem(entry: app.model.SearchAutoCompleteEntity) = Result.Success(EmptySerializable())
            override suspend fun getRecentSearches() = Result.Success(SearchSuggestionEntity(emptyList(), emptyList(), emptyList()))
            override suspend fun triggerCacheRefresh() {}
            override suspend fun syncPage(entry: app.model.SearchAutoCompleteEntity) = saveSelectedSearchItem(entry)
            override suspend fun fetchLatestPage() = getRecentSearches()
            override suspend fun fetchPageDetails() = triggerCacheRefresh()
        }
        // Fixed details (code 1, message "1.0") shared by the analytics tracker and its config
        // holder.
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        // The proxy answers every RoomRepository method, whatever its name or arguments, with the
        // same Failure.
        val calendar = Proxy.newProxyInstance(RoomRepository::class.java.classLoader, arrayOf(RoomRepository::class.java)) { _, _, _ ->
            Result.Failure<Any>(AppError.MessageCodeError("none", 0))
        } as RoomRepository
        return SearchResultViewModel(
            RoomRepositoryImpl(standInRemoteSource(app, api.baseUrl, users), local, users), calendar,
            AnalyticsTracker(app, details, AppConfigHolder(app, details)), ResultFilterState(),
        )
    }

    @Test
    fun capacityFilterNarrowsTheRooms() {
        val viewModel = viewModel()
        val all = loadedRooms(viewModel)
        // The largest personCapacity among active rooms, with null counted as 0; filtering at that
        // minimum keeps only the rooms at the top. For example, capacities 4, 6 and 6 leave the
        // two rooms of 6.
        val capacity = synchronized(api.standIn.store) { activeRooms(api.standIn.store).maxOf { it.int("personCapacity") ?: 0 } }

        viewModel.submitNewFilter(viewModel.filterStateView.value.copy(minCapacity = capacity))
        val filtered = loadedRooms(viewModel)

        assertTrue(filtered.isNotEmpty() && filtered.size < all.size)
        assertTrue(filtered.all { it.personCapacity >= capacity })
    }

    @Test
    fun serverDefaultsFillOnlyTheFlagsTheUserLeftUnset() {
        val viewModel = viewModel()
        loadedRooms(viewModel)
        // The user never set isInstant, yet it is false after the first load, which the test takes
        // as filled from the server's defaults.
        assertEquals(false, viewModel.filterStateView.value.isInstant)
        assertTrue(viewModel.roomsStateView.value.primeFilterIsAvailable)

        // isPrime is set by the user and isInstant cleared, so after reloading the prime flag must
        // keep the user's true and the instant flag must be filled again.
        viewModel.submitNewFilter(viewModel.filterStateView.value.copy(isPrime = true, isInstant = null))
        loadedRooms(viewModel)

        assertEquals(true, viewModel.filterStateView.value.isPrime)
        assertEquals(false, viewModel.filterStateView.value.isInstant)
    }

    @Test
    fun favoriteToggleSignedOutIsUndoneWithAnError() {
        val viewModel = viewModel()
        val room = loadedRooms(viewModel).first()

        // No sign-in happens in this test; the sleep gives the Main thread time to try the request
        // and roll the flag back.
        viewModel.toggleFavorite(room.id)
        Thread.sleep(300)

        val state = viewModel.roomsStateView.value
        assertEquals(room.isFavorite, state.rooms.getItems().first { it.id == room.id }.isFavorite)
        assertTrue(state.favoringError != null)
    }

    /** The next page's request fails once (the API is down): when it is back, the next page loads. */
    @Test
    fun aFailedPageRequestLetsTheNextLoadRun() {
        val viewModel = viewModel()
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 s for the first page, so the loadMoreRooms below asks for the next page
        // and not the first.
        while (viewModel.roomsStateView.value.rooms !is PagedState.PopulatedState<*> && System.currentTimeMillis() < end) Thread.sleep(50)
        val port = java.net.URI(api.baseUrl).port
        api.standIn.stop()
        viewModel.loadMoreRooms()
        Thread.sleep(1000)

        val again = stubs.server.ApiStandIn.start(port)
        try {
            viewModel.loadMoreRooms()
            val rooms = loadedRooms(viewModel)
            // hasMore being false means paging finished after the failure, rather than staying
            // stuck on the failed page.
            assertTrue(rooms.isNotEmpty() && !viewModel.roomsStateView.value.rooms.hasMore)
        } finally {
            // Stopped in finally so the restarted server does not outlive a failed assertion.
            again.stop()
        }
    }

    /** The city selection's list (and its retry): the current search's provinces with their cities. */
    @Test
    fun currentProvincesLoadWithTheirCities() {
        val viewModel = viewModel()
        // Nothing is fetched before fetchCurrentProvinces, so provinces starts as Result2.Empty.
        assertEquals(Result2.Empty, viewModel.mapStateView.value.provinces)

        viewModel.fetchCurrentProvinces()
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s; on timeout getOrNull gives null and the empty list fails the
        // assertion.
        while (viewModel.mapStateView.value.provinces !is Result2.Ok && System.currentTimeMillis() < end) Thread.sleep(50)

        val provinces = viewModel.mapStateView.value.provinces.getOrNull().orEmpty()
        assertTrue(provinces.isNotEmpty() && provinces.all { it.title.isNotEmpty() && it.cities.isNotEmpty() })
    }

    /** All rooms of the current filter: the first page, then the next ones while the list has more. */
    private fun loadedRooms(viewModel: SearchResultViewModel): List<app.model.RoomEntity2> {
        // The deadline is 20 s; when it passes, the method returns whatever items the state holds
        // rather than failing itself.
        val end = System.currentTimeMillis() + 20_000
        // A first pause lets the view model start its initial load before the state is polled.
        Thread.sleep(200)
        while (System.currentTimeMillis() < end) {
            val rooms = viewModel.roomsStateView.value.rooms
            // Paging starts only once a page is populated; each loadMoreRooms is followed by a
            // pause so the next page can arrive before hasMore is read again.
            if (rooms is PagedState.PopulatedState<*>) {
                if (!rooms.hasMore) break
                viewModel.loadMoreRooms()
                Thread.sleep(100)
            }
            Thread.sleep(50)
        }
        return viewModel.roomsStateView.value.rooms.getItems()
    }
}
