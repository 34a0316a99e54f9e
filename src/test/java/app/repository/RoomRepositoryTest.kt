/*
 * Runs RoomRepositoryImpl over the HTTP repository from standInRemoteSource, with a fixed
 * in-memory source for recent searches. One test checks that the search suggestions join the
 * server's cities with the recent items from the in-memory source, and that the city with the most
 * active rooms comes first. The other two sign a user in by mapping a token to a store user and
 * saving that token in preferences. They then check that favoriteRoomIds follows a toggle, a
 * reload, and a sign-out that lands while the bookmarks call is still running.
 */
package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.data.source.PageLocalSource
import app.data.source.PageRemoteSource
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchSuggestionEntity
import app.hosting.remote.HostRoomRepository
import app.network.UserInfoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule
import stubs.server.activeRooms
import stubs.server.long

/**
 * RoomRepositoryImpl with HostRoomRepository as its remote source (ListingRepositoryProvider's
 * wiring), against the API stand-in.
 */
@RunWith(AndroidJUnit4::class)
class RoomRepositoryTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The recent searches the device keeps: one city. */
    private val recent = SearchAutoCompleteEntity.CityAutoComplete(3, "rasht", "رشت", null, "")
    /**
     * Answers every call without I/O. Recent searches always hold just the one city above, and
     * saving succeeds with an empty body. The three remaining members forward to the first three.
     */
    private val localSource = object : PageRemoteSource {
        override suspend fun saveSelectedSearchItem(entry: SearchAutoCompleteEntity) = Result.Success(EmptySerializable())
        override suspend fun getRecentSearches() =
            Result.Success(SearchSuggestionEntity(listOf(recent), emptyList(), emptyList()))
        override suspend fun triggerCacheRefresh() {}
        override suspend fun syncPage(entry: app.model.SearchAutoCompleteEntity) = saveSelectedSearchItem(entry)
        override suspend fun fetchLatestPage() = getRecentSearches()
        override suspend fun fetchPageDetails() = triggerCacheRefresh()
    }

    @Test
    fun suggestionsJoinTheServersCitiesWithTheRecentSearches() = runBlocking {
        val users = UserInfoProvider(app)
        val result = RoomRepositoryImpl(remoteSource(users), localSource, users).getSearchSuggestions()

        val value = (result as Result.Success).value
        assertEquals(listOf(recent), value.recentItems)
        // The expected first city is the one with the most active rooms, counted under the store's
        // lock. On a tie, maxByOrNull keeps the earliest city, and the !! fails the test if the
        // store has no cities.
        val top = synchronized(api.standIn.store) {
            api.standIn.store.cities.maxByOrNull { city ->
                activeRooms(api.standIn.store).count { it.long("cityId") == city.long("id") }
            }!!
        }
        assertEquals(top["faName"], value.cities.first().name)
        assertEquals(top["code"], value.cities.first().cityCode)
    }

    @Test
    fun favouriteToggleUpdatesTheCachedIds() = runBlocking {
        val store = api.standIn.store
        synchronized(store) { store.tokens["room-token"] = store.users.keys.first() }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "room-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val repository = RoomRepositoryImpl(remoteSource(users), localSource, users)
        val roomId = synchronized(store) { activeRooms(store).first().long("id")!! }

        // cancelOrder acts here as a toggle: the first call returns true and adds the id, and the
        // second returns false and removes it.
        assertEquals(Result.Success(true), repository.cancelOrder(roomId))
        assertTrue(roomId in repository.favoriteRoomIds.value)
        // clearAll empties the cached ids, so the reload below can only get the id back from the
        // server, which shows the toggle was stored there.
        repository.clearAll()
        repository.fetchFavoritesIfRequired()
        assertEquals(setOf(roomId), repository.favoriteRoomIds.value)
        assertEquals(Result.Success(false), repository.cancelOrder(roomId))
        assertFalse(roomId in repository.favoriteRoomIds.value)
    }

    @Test
    fun signingOutWhileFavouritesLoadLeavesThemCleared() = runBlocking {
        val store = api.standIn.store
        synchronized(store) { store.tokens["room-token"] = store.users.keys.first() }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "room-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        // This is lateinit because the overriding source below calls repository, which only exists
        // once that source has been passed to the constructor. It is assigned before any call
        // runs.
        lateinit var repository: RoomRepositoryImpl
        // The user signs out (clearAll) while the bookmarks request is out.
        val remote = object : PageLocalSource by remoteSource(users) {
            override suspend fun getBookmarks(): Result<List<Long>> {
                repository.clearAll()
                return Result.Success(listOf(5L))
            }
        }
        repository = RoomRepositoryImpl(remote, localSource, users)

        repository.fetchFavoritesIfRequired()

        assertEquals(emptySet<Long>(), repository.favoriteRoomIds.value)
    }

    private fun remoteSource(users: UserInfoProvider) = standInRemoteSource(app, api.baseUrl, users)}
