/*
 * Checks AppPreferencesStore over the app's shared preferences. Each store() call builds a fresh
 * instance, so a value read back proves it was stored, not held in memory. It covers two campaign
 * sources that expire separately, the app-rate state and its reset, and login detection from the
 * stored access token.
 */
package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.hash.PrefsLazy
import app.model.AppRateEntity
import app.model.SafarMarketInfo
import app.model.UtmSource
import app.network.UserInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The session store as AppComponentImpl.getLogger builds it, over the app's shared preferences.
 */
@RunWith(AndroidJUnit4::class)
class AppPreferencesStoreTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun store() = AppPreferencesStore(app, UserInfoProvider(app), PrefsLazy(0))

    @Test
    fun campaignSourcesAreKeptAcrossInstancesUntilTheyExpire() {
        // Nothing stored yet reads as null.
        assertNull(store().getSettings())
        store().setSettings(UtmSource("camp1", 1000L))
        store().setLocale(SafarMarketInfo("sm", "42", null, "term", 2000L))

        val reopened = store()
        assertEquals(UtmSource("camp1", 1000L), reopened.getSettings())
        assertEquals(SafarMarketInfo("sm", "42", null, "term", 2000L), reopened.getLocale())

        // Each expiry drops only its own source.
        reopened.stop()
        assertNull(store().getSettings())
        assertEquals("42", store().getLocale()?.safarmarketId)
        // start() then drops the SafarMarket source.
        reopened.start()
        assertNull(store().getLocale())
    }

    @Test
    fun appRateStateFollowsTheUsersAnswersAndResets() {
        val store = store()
        assertEquals(AppRateEntity(), store.getConfig())
        store.setUserId(7L)
        store.setExpiry(5000L)
        store.setLastSeen(6000L)
        store.invalidate()
        // The values set above are read back inside the app-rate entity.
        assertEquals(AppRateEntity(false, true, true, 5000L, 6000L, 7L), store.getConfig())
        assertTrue(store.hasUserId(7L))
        assertFalse(store.hasUserId(8L))

        store.reset()
        // Read through a new instance, so the reset reached storage.
        assertEquals(AppRateEntity(), store().getConfig())
        // After reset, no user id is stored, which matches null.
        assertTrue(store.hasUserId(null))
    }

    @Test
    fun loginStateIsTheStoredAccessToken() {
        assertFalse(store().isLoggedIn())
        // Writing only the access token is enough for isLoggedIn to report true.
        UserInfoProvider(app).preferences.edit().putString("ACCESS_TOKEN", "t").commit()
        assertTrue(store().isLoggedIn())
    }
}
