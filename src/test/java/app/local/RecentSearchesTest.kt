/*
 * Checks recent searches in the Room database, through providers built as the app builds them.
 * Saved autocomplete items come back newest first, one per place. Landmarks are skipped, at most
 * six are shown, and a cache refresh clears them all. The database provider is wrapped in
 * DoubleCheck, so the store and the teardown use one database.
 */
package app.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.local.di.AppDatabaseProvider
import app.local.provider.LocalSourceImpl
import app.local.provider.RepositoryProvider
import app.model.SearchAutoCompleteEntity.CityAutoComplete
import app.model.SearchAutoCompleteEntity.LandmarkAutoComplete
import app.model.SearchAutoCompleteEntity.PlaceAutoComplete
import app.model.SearchSuggestionEntity
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ir.cyvimex.local.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The recent searches kept in the app's Room database, through the providers AppComponentImpl
 * builds them with.
 */
@RunWith(AndroidJUnit4::class)
class RecentSearchesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    @Suppress("UNCHECKED_CAST")
    private val database = DoubleCheck.provider(AppDatabaseProvider(InstanceFactory.create(app) as InstanceFactory<*>))
    /**
     * The cast gives access to the save and refresh methods used below.
     */
    private val local = RepositoryProvider(database).get() as LocalSourceImpl

    /**
     * Closes the single database after each test.
     */
    @After fun close() = (database.get() as AppDatabase).close()

    /**
     * Reduces each recent item to "Class:name", so both kind and order can be compared.
     */
    private fun recent() = runBlocking {
        ((local.getRecentSearches() as Result.Success<SearchSuggestionEntity>).value.recentItems)
            .map { it.javaClass.simpleName + ":" + it.name }
    }

    @Test
    fun savedItemsComeBackNewestFirstOncePerPlaceAndAreCleared() = runBlocking {
        local.saveSelectedSearchItem(CityAutoComplete(3, "tehran", "Tehran", null, "Tehran province"))
        local.saveSelectedSearchItem(PlaceAutoComplete(2, 4, 99L, "Villa", "v.png", "room"))
        // Landmarks are not kept; the same city again replaces its row and moves it to the top.
        local.saveSelectedSearchItem(LandmarkAutoComplete(1, "tower", "Tower", null, null))
        local.saveSelectedSearchItem(CityAutoComplete(3, "tehran", "Tehran", null, "Tehran province"))
        // The second Tehran moved above Villa, and the landmark is absent.
        assertEquals(listOf("CityAutoComplete:Tehran", "PlaceAutoComplete:Villa"), recent())

        val place = (local.getRecentSearches() as Result.Success).value.recentItems[1] as PlaceAutoComplete
        // Reads the place back to show that each stored field survives the round trip.
        assertEquals(listOf(2, 4, 99L, "v.png"), listOf(place.radius, place.sortOrder, place.placeId, place.imageUrl))

        // At most six are kept in view.
        (1..7).forEach { local.saveSelectedSearchItem(CityAutoComplete(it, "c$it", "City $it", null, null)) }
        // Seven more saves push out Tehran and Villa; the newest six, City 7 down to City 2,
        // remain.
        assertEquals((7 downTo 2).map { "CityAutoComplete:City $it" }, recent())

        // Clears the recent searches, so the list comes back empty.
        local.triggerCacheRefresh()
        assertEquals(emptyList<String>(), recent())
    }
}
